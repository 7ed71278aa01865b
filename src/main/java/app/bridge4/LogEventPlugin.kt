/*
 * Receives method calls, logs events and manages one event channel for each registration code.
 * onMethodCall runs handleMethodCall on the UI thread executor, and handleMethodCall chooses the
 * action by method name. Registering builds an EventChannel from the messenger saved in
 * onAttachedToEngine, so attaching must come first. Each channel is stored in two maps: one by
 * channel and one by code. Unregistering and detaching cancel the handlers and remove the entries.
 */
package app.bridge4

import android.util.ArrayMap
import bolts.Task
import channel.EventChannel
import channel.MessageBus
import engine.ChannelApi
import plugin.PluginApi

class LogEventPlugin : PluginApi {

    private val channels = ArrayMap<EventChannel, EventChannel.StreamHandler>()
    /**
     * The key is null when registerCode is missing or not an Int. Registering a code again
     * replaces this entry, but the older channel stays in channels until detach.
     */
    private val channelsByCode = ArrayMap<Int?, EventChannel>()
    private var messenger: MessageBus? = null


    override fun onAttachedToEngine(binding: ChannelApi.BindingContext) {
        this.messenger = binding.binaryMessenger
    }

    override fun onDetachedFromEngine(binding: ChannelApi.BindingContext) {
        // Each handler is cancelled before it is detached from its channel.
        for (entry in channels.entries) {
            entry.value.onCancel(null)
            entry.key.setStreamHandler(null)
        }
        channels.clear()
        channelsByCode.clear()
    }

    override fun onMethodCall(method: String, arguments: Map<String, Any>?): Task<*> {
       return Task.call<Any?>(
           { handleMethodCall(method, this, arguments) },
           Task.UI_THREAD_EXECUTOR
       )
    }

    /**
     * Returns the channel name so the caller can listen on it; code 7 gives a name ending in "/7".
     */
    fun registerLogEvent(arguments: Map<String, Any>?): String {
        val code = arguments?.get("registerCode") as? Int

        val subscriber = BridgeSubscriber()
        val name =
            "plugins.flutter.io/pandora_core/logevent/registerLogEventCallBack/$code"

        val channel = EventChannel(messenger, name)
        channel.setStreamHandler(subscriber)

        channels[channel] = subscriber
        channelsByCode[code] = channel
        return name
    }

    fun logEvent(arguments: Map<String, Any>?) {
        if (arguments != null) {
            val logTypeName = arguments["moduleName"] as? String
            // A missing or non-String eventName makes this cast throw.
            val eventName = arguments["eventName"] as String
            val parameters = arguments["parameters"] as? Map<String, Any>
            EventBridge.companion.forName(logTypeName).send(eventName, parameters)
        }
    }

    fun unRegisterLogEvent(arguments: Map<String, Any>?) {
        val code = arguments?.get("registerCode") as? Int
        // An unknown code gives a null channel, so the next two steps do nothing.
        val channel = channelsByCode.remove(code)
        channels.remove(channel)?.onCancel(null)
        channel?.setStreamHandler(null)
    }

    companion object {
        private fun handleMethodCall(method: String, plugin: LogEventPlugin, arguments: Map<String, Any>?): Any? {
            return when (method) {
            "registerLogEventCallBack" -> plugin.registerLogEvent(arguments)
            "logEvent" -> plugin.logEvent(arguments)
            "unRegisterLogEventCallBack" -> plugin.unRegisterLogEvent(arguments)
            else -> null
        }
    }
}
}
