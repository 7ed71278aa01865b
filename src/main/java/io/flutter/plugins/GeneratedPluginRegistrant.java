/*
 * Adds six plugins to the given engine, each in its own try block. A plugin that fails to
 * construct or attach is logged under the class tag and the rest are still registered.
 * Registration follows the code's order: login, account, log event, photo manager, privacy, then
 * the codec plugin.
 */
package io.flutter.plugins;

import android.util.Log;

import app.account.AccountPlugin;
import app.account.LoginPlugin;
import app.bridge4.LogEventPlugin;
import app.photomanager.PhotoManagerPlugin;
import app.plugin.bridge.PrivacyModule;

import io.flutter.embedding.engine.FlutterEngine;

import push.service.Base64StringCodec;

/**
 * Registers the app's plugins with the engine; the host's {@code configureFlutterEngine} calls it.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    /**
     * Nothing is returned or thrown for a failed plugin, so the log is the only trace of which
     * ones did not register.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new LoginPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin LoginPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new AccountPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin AccountPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new LogEventPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin LogEventPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new PhotoManagerPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin PhotoManagerPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new PrivacyModule());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin PrivacyModule", e);
        }
        try {
            flutterEngine.getPlugins().add(new Base64StringCodec());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin Base64StringCodec", e);
        }
    }
}
