/*
 * Declares a listener contract with one abstract method per session event, plus the two value
 * types those methods carry. Each callback except onRangeUpdated takes a SessionEvent first.
 * onRangeUpdated instead takes a Segment and an EventBatch, which groups several SessionEvents
 * under integer keys. No method has a default body, so an implementer must supply every one of
 * them, deprecated ones included.
 */
package app.stats.events;

import app.core.Destination;
import app.core.DrmSessionManager;
import app.core.FeatureFlags;
import app.core.LoadData;
import app.core.LoadEventInfo;
import app.core.Peer;
import app.core.Segment;
import app.core.State;
import app.core.Status;

import app.data.DatabaseManager;

import app.download.DownloadRequest;

import app.util.FileNameUtils;

import app.source.ArgChecker;
import app.source.HexEncoder;
import app.source.RequestInfo;

import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

import app.service.Descriptor;
import app.service.ServiceLocator;

import app.common.Assertions;
import app.common.DownloadUris;

import app.network.NetworkConfig;

import app.tracking.ActivityTracker;
import app.tracking.TrackedItem;

/**
 * Callbacks for session events. Each callback receives the {@link SessionEvent} it belongs to.
 */
public interface EventListener {

	void onFinished(SessionEvent eventTime, String text);

	/**
	 * Although deprecated, it is still abstract, so an implementer cannot drop it without breaking
	 * compilation.
	 */
	@Deprecated
	void onCodeReceived(
			SessionEvent eventTime,
			int code
	);

	/**
	 * The position is an int while the duration is a long, so a long position needs an explicit
	 * cast to be passed here.
	 */
	@Deprecated
	void onCodeTagged(
			SessionEvent eventTime,
			int mediaTimeMs,
			String category,
			long durationMs
	);

	@Deprecated
	void onSelected(
			SessionEvent eventTime,
			boolean selected
	);

	void onEnabled(SessionEvent eventTime, boolean enabled);

	@Deprecated
	void onGroupChanged(
			SessionEvent eventTime,
			boolean enabled,
			int groupLevel
	);

	void onFlagChanged(SessionEvent eventTime, int flag, boolean enabled);

	void onStateChanged(SessionEvent eventTime, State state);

	@Deprecated
	void onNamedTimer(
			SessionEvent eventTime,
			String code,
			long count
	);

	@Deprecated
	void onLayoutChanged(SessionEvent eventTime, int msg, int categoryId, int priority, float cause);

	@Deprecated
	void onTagged(SessionEvent eventTime, String update, long durationMs);

	void onStart(SessionEvent eventTime);

	@Deprecated
	void onHolderChanged(SessionEvent eventTime, DrmSessionManager drmSessionManager);

	@Deprecated
	void onSlotUpdated(
			SessionEvent eventTime,
			int slotIndex,
			Descriptor timeline
	);

	@Deprecated
	void onSlotAttached(
			SessionEvent eventTime,
			int slotIndex,
			DrmSessionManager manager
	);

	@Deprecated
	void onSlotDetached(SessionEvent eventTime, DrmSessionManager manager);

	@Deprecated
	void onItemBound(
			SessionEvent eventTime,
			int mediaTimeMs,
			Descriptor range
	);

	@Deprecated
	void onListUpdated(SessionEvent eventTime, List<ActivityTracker> item);

	void onItemChanged(SessionEvent eventTime, TrackedItem mediaItem);

	void onScaleChanged(
			SessionEvent eventTime,
			float pixelWidthHeightRatio
	);

	void onGroupAdded(SessionEvent eventTime, Segment.Group group);

	@Deprecated
	void onDetached(SessionEvent eventTime);

	void onModeChanged(SessionEvent eventTime, int repeatMode);

	void onVisibilityChanged(SessionEvent eventTime, boolean shuffleModeEnabled);

	void onPairRemoved(
			SessionEvent eventTime,
			DrmSessionManager drmSessionManager,
			ServiceLocator mediaPeriodId
	);

	void onPairAdded(
			SessionEvent eventTime,
			DrmSessionManager manager,
			ServiceLocator mediaPeriodId
	);

	/**
	 * Both snapshots share a type, so only their argument order tells them apart, and swapping
	 * them still compiles.
	 */
	void onPairSwapped(
			SessionEvent eventTime,
			Segment.Snapshot timeline,
			Segment.Snapshot timeline1,
			int reason
	);

	void onItemRemoved(SessionEvent eventTime, Descriptor tracks);

	void onWarning(SessionEvent eventTime, Exception e);

	/**
	 * Has the same (SessionEvent, Exception) shape as onWarning, onCancelled and onFailure; the
	 * method a caller picks is the only distinction.
	 */
	void onError(SessionEvent eventTime, Exception e);

	void onHeaderMoved(SessionEvent eventTime, NetworkConfig req);

	void onCountChanged(SessionEvent eventTime, int bytesLoaded);

	void onDataLoaded(
			SessionEvent eventTime,
			LoadEventInfo loadEventInfo
	);

	void onHeaderReceived(
			SessionEvent eventTime,
			LoadData mediaLoadData
	);

	void onRequestSent(
			SessionEvent eventTime,
			FeatureFlags mediaLoadData
	);

	/**
	 * onRetry and onRequestStarted take the same RequestInfo and ArgChecker pair; onIoError adds
	 * the IOException and a wasCanceled flag.
	 */
	void onRequestDone(
			SessionEvent eventTime,
			RequestInfo mediaLoadData,
			ArgChecker response
	);

	void onRetry(
			SessionEvent eventTime,
			RequestInfo mediaLoadData,
			ArgChecker response
	);

	void onCancelled(
			SessionEvent eventTime,
			Exception e
	);

	void onResponse(
			SessionEvent eventTime,
			LoadData mediaLoadData
	);

	void onIoError(
			SessionEvent eventTime,
			RequestInfo mediaLoadData,
			ArgChecker response,
			IOException error,
			boolean wasCanceled
	);

	void onLoadStatus(
			SessionEvent eventTime,
			boolean hasRamp,
			int memClass
	);

	void onIndexChanged(SessionEvent eventTime, int role);

	void onTransitionEnd(SessionEvent eventTime, Destination dest, int reason);

	/**
	 * The two long arguments come in the order maxPositionMs, then maxPrebufferDurationMs, so
	 * swapping them compiles silently.
	 */
	void onSpanUpdated(
			SessionEvent eventTime,
			int minPrebufferMs,
			long maxPositionMs,
			long maxPrebufferDurationMs
	);

	void onValueSet(
			SessionEvent eventTime,
			Object processingLoad,
			long bitrate
	);

	void onBoundsChanged(
			SessionEvent eventTime,
			Descriptor trackGroups
	);

	void onFrameReady(SessionEvent eventTime, DatabaseManager event);

	/**
	 * Read the batch with count, keyAt and valueAt; there is no single SessionEvent here.
	 */
	void onRangeUpdated(Segment eventSegment, EventBatch requestList);

	void onTimeUpdate(SessionEvent eventTime, long time, int value);

	@Deprecated
	void onSuspended(SessionEvent eventTime);

	void onResponseReceived(SessionEvent eventTime, ArgChecker response);

	void onStop(SessionEvent eventTime);

	void onLevelChanged(SessionEvent eventTime, int level);

	void onReset(SessionEvent eventTime);

	void onResponseUpdated(SessionEvent eventTime, ArgChecker response);

	void onTransferReported(SessionEvent eventTime, int count, long first, long second);

	void onDurationReported(SessionEvent eventTime, int count, long durationMs);

	void onTypeChanged(SessionEvent eventTime, int type);

	void onCountsChanged(SessionEvent eventTime, int first, int second);

	void onOperationStarted(SessionEvent eventTime, String name, long first, long second);

	void onAttached(SessionEvent eventTime, Status status);

	void onReady(SessionEvent eventTime);

	@Deprecated
	void onReleased(SessionEvent eventTime);

	void onItemAdded(SessionEvent eventTime, Descriptor descriptor);

	void onTimeChanged(SessionEvent eventTime, long time);

	void onActiveChanged(SessionEvent eventTime, boolean active);

	void onMessage(SessionEvent eventTime, String message);

	void onItemUpdated(SessionEvent eventTime, Descriptor descriptor);

	void onRequestStarted(SessionEvent eventTime, RequestInfo requestInfo, ArgChecker response);

	void onFailure(SessionEvent eventTime, Exception e);

	void onDownloadRequested(SessionEvent eventTime, DownloadRequest request);

	void onOperationCompleted(SessionEvent eventTime, String name, long first, long second);

	void onCleared(SessionEvent eventTime);

	/**
	 * Immutable event description with value-based equality.
	 */
	final class SessionEvent {

		/**
		 * All ten fields are final and set once, so an instance never changes and its hash code
		 * stays stable.
		 */
		public final long timestamp;

		public final Peer source;

		public final int kind;

		public final HexEncoder.ItemId target;

		public final long offset;

		public final Peer parent;

		public final int level;

		public final HexEncoder.ItemId detail;

		public final long startTime;

		public final long endTime;

		/**
		 * Assigns the arguments in order, with several renamed: windowIndex becomes kind,
		 * eventPlaybackPositionMs offset, currentWindowIndex level, itemId detail,
		 * totalBufferedDurationMs startTime and durationUs endTime.
		 */
		public SessionEvent(
			long realtimeMs,
			Peer realtimePeer,
			int windowIndex,
			HexEncoder.ItemId mediaPeriodId,
			long eventPlaybackPositionMs,
			Peer currentPlaybackPeer,
			int currentWindowIndex,
			HexEncoder.ItemId itemId,
			long totalBufferedDurationMs,
			long durationUs) {
			this.timestamp = realtimeMs;
			this.source = realtimePeer;
			this.kind = windowIndex;
			this.target = mediaPeriodId;
			this.offset = eventPlaybackPositionMs;
			this.parent = currentPlaybackPeer;
			this.level = currentWindowIndex;
			this.detail = itemId;
			this.startTime = totalBufferedDurationMs;
			this.endTime = durationUs;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			SessionEvent that = (SessionEvent) o;
			// A mismatch in any of the six primitive fields returns false before any
			// FileNameUtils.isEqual call on the four reference fields.
			return timestamp == that.timestamp
				&& kind == that.kind
				&& offset == that.offset
				&& level == that.level
				&& startTime == that.startTime
				&& endTime == that.endTime
				&& FileNameUtils.isEqual(source, that.source)
				&& FileNameUtils.isEqual(target, that.target)
				&& FileNameUtils.isEqual(parent, that.parent)
				&& FileNameUtils.isEqual(detail, that.detail);
		}

		@Override
		public int hashCode() {
			// Hashes the same ten fields that equals compares, so a field added to one method must
			// be added to the other as well.
			return FileNameUtils.hash(
				timestamp, source, kind, target, offset, parent, level, detail, startTime, endTime);
		}
	}

	/**
	 * Events keyed by the keys listed in {@link #meta}.
	 */
	final class EventBatch {
		public final DownloadUris meta;
		public final SparseArray<SessionEvent> entries;

		/**
		 * Copies from sparseArray only the keys listed in paramList, in list order, passing each
		 * lookup through Assertions.checkNotNull; for example, paramList [2,5] with input keys 2,
		 * 5 and 9 keeps only 2 and 5.
		 */
		public EventBatch(DownloadUris paramList, SparseArray<SessionEvent> sparseArray) {
			this.meta = paramList;
			SparseArray<SessionEvent> array = new SparseArray<>(paramList.size());
			for (int i = 0; i < paramList.size(); i++) {
				int j = paramList.get(i);
				// SparseArray.append is cheapest for ascending keys and otherwise acts like put,
				// so a repeated key simply stores the same event again.
				array.append(j, Assertions.checkNotNull(sparseArray.get(j)));
			}
			this.entries = array;
		}

		public boolean hasKey(int requestType) {
			return this.meta.contains(requestType);
		}

		public int count() {
			return this.meta.size();
		}

		public int keyAt(int j) {
			return this.meta.get(j);
		}

		/**
		 * Returns the event stored under the given key.
		 */
		public SessionEvent valueAt(int k) {
			// The argument is a key, not a position: with meta [3,7], count is 2, keyAt(1) is 7
			// and valueAt(7) returns that event, while valueAt(1) looks up key 1.
			return Assertions.checkNotNull(this.entries.get(k));
		}
	}
}
