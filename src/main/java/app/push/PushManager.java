/*
 * Receives two in-app broadcasts and turns them into calls on registered message handlers. start
 * registers the receiver and creates a main-looper Handler. For each broadcast the receiver does
 * its work on the executor, then posts what 101 (a list of unsent stored messages) or 102 (a
 * clicked message) to that Handler. The Handler then calls handleMessages or handleClick. Both
 * keep only messages whose channel equals the configured platform id. They find a handler by the
 * channel id parsed from the link, log an event and dispatch to that handler or to the fallback.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.identity.SdkFacade;
import app.util.Provider;
import push.messages.PushMessageHandler;
import push.messages.PushMessageStore;
import pushmodel.PushAction;
import push.model.PushLinkParser;
import pushmodel.PushMessage;
import push.parser.ActionParser;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PushManager {

	/**
	 * getInstance obtains the object through this Provider; newInstance supplies a new
	 * PushManager.
	 */
	public static final Provider<PushManager> factory = new Provider<PushManager>() {
		@Override
		public PushManager newInstance() {
			return new PushManager();
		}
	};

	public static PushManager getInstance() {
		return factory.get();
	}

	public Handler mainHandler;

	public final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (intent == null) return;

			String action = intent.getAction();
			if ("com.wasp.push.onreceivemsg".equals(action)) {
				ExecutorHolder.getExecutor().submit(new Runnable() {
					@Override
					public void run() {
						// Loading runs on a pool thread, not the main thread. Only a non-empty
						// list is posted.
						List<PushMessage> list = PushMessageStore.loadUnsentMessages(context);
						if (list != null && !list.isEmpty()) {
							Message msg = new Message();
							msg.what = 101;
							msg.obj = list;
							// The receiver is registered before mainHandler is created, so a
							// broadcast arriving in that gap finds it null and the list is not
							// posted.
							if (mainHandler == null) return;
							mainHandler.sendMessage(msg);
						}
					}
				});
			} else if ("com.wasp.push.onreceivemsg.click".equals(action)) {
				ExecutorHolder.getExecutor().submit(new Runnable() {
					@Override
					public void run() {
						// Clicks are forwarded only in test mode. The message comes from the
						// intent's CLICK_OBJ extra.
						if (SdkFacade.isTestMode()) {
							final PushMessage message = intent.getParcelableExtra("CLICK_OBJ");
							Message msg = Message.obtain();
							msg.what = 102;
							msg.obj = message;
							mainHandler.sendMessage(msg);
						}
					}
				});
			}
		}
	};

    /**
     * findHandler walks this HashSet in no fixed order, and the first handler whose ids contain
     * the channel id wins.
     */
    public HashSet<PushMessageHandler> handlers = new HashSet<PushMessageHandler>();
	public PushMessageHandler fallbackHandler; // 默认处理器
	public PushMessageHandler clickedHandler;
    public Context context;
	/**
	 * Overwritten by every matchesChannel call with the current platform id.
	 */
	public int currentChannel;

	public PushManager() {
        context = SdkFacade.getContext();
    }

	public void start() {
        registerReceiver();
    }

	public final void registerReceiver() {
		if (receiver == null) return;

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.wasp.push.onreceivemsg");
		filter.addAction("com.wasp.push.onreceivemsg.click");
		try {
			registerAppReceiver(filter);
		} catch (Throwable e2) {
			// 注册失败时先注销再重新注册
			try {
				// If the first registration throws, it unregisters and retries once. A second
				// failure is only printed.
				context.unregisterReceiver(receiver);
				registerAppReceiver(filter);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		if (null == mainHandler) {
			// Created once and bound to the main looper, so both handle methods run on the main
			// thread.
			mainHandler = new Handler(context.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 102:
						handleClick(context, (PushMessage) msg.obj);
						break;
					case 101:
						handleMessages(context, (List<PushMessage>) msg.obj);
						break;
					default:
						break;
					}
				}
			};
		}
	}

	private void registerAppReceiver(IntentFilter filter) {
		// From API 33 a runtime receiver must state whether it is exported. NOT_EXPORTED limits it
		// to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public final PushMessageHandler findHandler(String link) {
		PushLinkParser parser = PushLinkParser.parse(link);
		// An unparsable link or a channel id of 0 matches nothing. A link with channel id 7
		// matches the first handler whose getMessageIds contains 7.
		if (parser != null && parser.getChannelId() != 0) {
			final Iterator<PushMessageHandler> iterator = handlers.iterator();
			while (iterator.hasNext()) {
				PushMessageHandler handler = iterator.next();
				final int[] ids = handler.getMessageIds();
				for (int id : ids) {
					if (id == parser.getChannelId()) {
						return handler;
					}
				}
			}
		}
		return null;
	}

	public void setFallbackHandler(PushMessageHandler fallbackHandler) {
		// Only the first non-null handler that has message ids is kept; later calls change
		// nothing.
		if (null != fallbackHandler && !fallbackHandler.hasNoMessageIds() && this.fallbackHandler == null) {
			this.fallbackHandler = fallbackHandler;
		}
	}

	public final void handleClick(Context context, PushMessage message) {
		if (!matchesChannel(message)) return;

		// Kept in a field as the handler of the most recent click.
		clickedHandler = findHandler(message.link);

		final PushAction action = ActionParser.parse(message.link);
		// The event is logged only for a non-empty link. Type and url are added only when
		// ActionParser returned an action.
		if (!TextUtils.isEmpty(message.link)) {
			final Bundle bundle = new Bundle();
			bundle.putString("name_s", "_push");
			bundle.putString("action_s", "push_cn_click");
			bundle.putString("trigger_s", message.trigger);

			if (action != null) {
				bundle.putString("type_s", action.getType() + "");
				bundle.putString("url_s", action.getUrl());
			}
			bundle.putString("container_s", String.valueOf(message.container));

			PushConfig.getEventLogger().onResult(67244405, bundle);
		}

		// Clicks go to processMessage on the matched handler, otherwise on the fallback. With
		// neither, the click is dropped.
		if (clickedHandler == null) {
			if (fallbackHandler != null) {
				fallbackHandler.processMessage(message, action, context);
			}
		} else {
			clickedHandler.processMessage(message, action, context);
		}
	}

	public final void handleMessages(Context context, List<PushMessage> messages) {
        final int length = messages.size();
        for (int i = 0; i < length; i++) {
            final PushMessage message = messages.get(i);
            // Null messages are skipped. When there are no handlers and no fallback, every message
            // is skipped.
            if (message == null || (handlers.size() <= 0 && fallbackHandler == null))
				continue;

			// 渠道不匹配时停止处理剩余消息
			if (!matchesChannel(message)) return;

			PushMessageHandler handler = findHandler(message.link);

			final PushAction action = ActionParser.parse(message.link);
			if (!TextUtils.isEmpty(message.link)) {
				final Bundle bundle = new Bundle();
				bundle.putString("name_s", "_push");
				bundle.putString("action_s", "push_receive_message");
				bundle.putString("trigger_s", message.trigger);

				if (action != null) {
					bundle.putString("type_s", action.getType() + "");
					bundle.putString("url_s", action.getUrl());
				}
				bundle.putString("container_s", String.valueOf(message.container));

				PushConfig.getEventLogger().onResult(67244405, bundle);
			}

			// Received messages go to handleMessage rather than processMessage, with the same
			// matched-or-fallback choice as clicks.
			if (handler == null) {
				if (fallbackHandler != null) {
					fallbackHandler.handleMessage(message, action, context);
				}
			} else {
				handler.handleMessage(message, action, context);
			}
		}
    }

    public final boolean matchesChannel(PushMessage message) {
        if (message == null) return false;
		final AppConfig config = PushConfig.getConfig();
        final int platformId = config.getPlatformId();
		// With sEmptyConfig the platform id is -1, so only messages whose channel is -1 pass.
		currentChannel = platformId;
		return currentChannel == message.channel;
    }
}
