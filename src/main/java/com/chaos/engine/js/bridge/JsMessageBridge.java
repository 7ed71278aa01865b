/*
 * Turns batches of native result and notification messages into one script string and hands it to
 * the JS engine. Each message is appended in list order between two strings from Codec.transform.
 * The joined text then gets another such string as a prefix and is passed to the engine's loadUrl
 * on the activity's UI thread. Encoding runs on the caller's thread, so only the finished string
 * crosses to the UI thread.
 */
package com.chaos.engine.js.bridge;

import app.codec.Codec;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 负责将原生返回的消息塞给js执行
 */
public class JsMessageBridge extends BridgeMode {

	public final String jsWrapper = Codec.transform(new byte[]{}, new byte[]{
	});

	public final String encodeResults(LinkedList<ResultMessage> messages) {
		// Both encode methods lock the same bridge instance, so only one batch is encoded at a
		// time; the list itself is not locked here.
		synchronized (this) {
			StringBuilder sb = new StringBuilder();
			Iterator<ResultMessage> iterator = messages.iterator();
			while (iterator.hasNext()) {
				ResultMessage message = iterator.next();
				sb.append(Codec.transform(new byte[]{}, new byte[]{}));
				message.encodeAsJsMessage(sb);
				sb.append(Codec.transform(new byte[]{}, new byte[]{}));
			}
			return sb.toString();
		}
	}

	public final String encodeNotifications(LinkedList<NotifyMessage> messages) {
		synchronized (this) {
			StringBuilder sb = new StringBuilder();
			Iterator<NotifyMessage> iterator = messages.iterator();
			while (iterator.hasNext()) {
				NotifyMessage message = iterator.next();
				sb.append(Codec.transform(new byte[]{}, new byte[]{}));
				message.encodeToJs(sb);
				sb.append(Codec.transform(new byte[]{}, new byte[]{}));
			}
			return sb.toString();
		}
	}

	@Override
	public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages) {
		final JsEngine engine = (JsEngine) queue.getEngine();
		// Encoded before posting, so the runnable captures a finished string rather than the list.
		final String jsmsg = encodeNotifications(messages);
		engine.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String js = Codec.transform(new byte[]{}, new byte[]{}) + jsmsg;
				engine.loadUrl(js);
			}
		});
	}

	@Override
	public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages) {
		final String jsmsg = encodeResults(messages);
		final JsEngine engine = (JsEngine) queue.getEngine();
		// loadUrl is called only inside the runnable, so script execution happens on the UI thread
		// whatever thread delivered the batch.
		engine.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String js = Codec.transform(new byte[]{}, new byte[]{}) + jsmsg;
				engine.loadUrl(js);
			}
		});

	}
}
