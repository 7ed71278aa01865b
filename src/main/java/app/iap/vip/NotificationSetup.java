/*
 * Sets up push messaging on first run and supplies the callback that shapes notifications and
 * handles taps. PushConfig.init receives three integers parsed from encoded strings, plus one more
 * string. A value that does not parse throws NumberFormatException out of install. Tapped links
 * open MainActivity or WebViewActivity, depending on the isVip argument.
 */
package app.iap.vip;

import android.app.NotificationChannel;
import android.content.Intent;
import android.os.Build;

import com.ai.account.ui.WebViewActivity;
import com.ai.camera.MainActivity;
import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;
import app.identity.SdkFacade;
import app.push.PushConfig;
import messaging.ChannelProvider;
import messaging.DefaultChannelProvider;
import messaging.Notifications;
import notification.NotificationExtras;

public final class NotificationSetup {
   public static final NotificationSetup.Installer INSTANCE = new NotificationSetup.Installer();

   public static final class Installer {
      public final void install() {
         // Outside the first run, install registers nothing.
         if (SdkFacade.isFirstRun()) {
            PushConfig.init(Integer.parseInt(StringCodec.transform(new byte[]{}, new byte[]{})), Integer.parseInt(StringCodec.transform(new byte[]{}, new byte[]{})), Integer.parseInt(StringCodec.transform(new byte[]{}, new byte[]{})), StringCodec.transform(new byte[]{}, new byte[]{}));
            Notifications.setCallback(new NotificationSetup.Installer.NotificationCallback());
            PushConfig.setFallbackHandler(new DefaultChannelProvider());
         }

      }

      public static final class NotificationCallback implements ChannelProvider {
         @Override
         public NotificationExtras getExtras(int type) {
            NotificationExtras config = new NotificationExtras();
            config.flags = R.mipmap.ic_launcher;
            config.priority = R.mipmap.ic_launcher;
            // Notification channels exist only from API 26, so older versions get no channelId or
            // payload. Importance 3 is the platform's default importance.
            if (Build.VERSION.SDK_INT >= 26) {
               config.channelId = StringCodec.transform(new byte[]{}, new byte[]{});
               String channelName = SdkFacade.getContext().getString(R.string.push_channel);
               config.payload = new NotificationChannel(config.channelId, channelName, 3);
            }

            return config;
         }

         // Opens the main screen when flagged, otherwise the web view
         @Override
         public void openUrl(String type, String rawUrl, boolean isVip, String extra) {
            if (isVip) {
               Intent intent = new Intent(SdkFacade.getContext(), MainActivity.class);
               // rawUrl is passed to MainActivity as an extra under an encoded key.
               intent.putExtra(StringCodec.transform(new byte[]{}, new byte[]{}), rawUrl);
               // The new-task flag is needed because the start comes from a plain context. The
               // clear-top flag reuses an existing MainActivity and removes the activities above
               // it.
               intent.addFlags(268435456);
               intent.addFlags(67108864);
               SdkFacade.getContext().startActivity(intent);
            } else {
               WebViewActivity.Companion.startActivity(SdkFacade.getContext(), rawUrl);
            }

         }
      }
   }
}
