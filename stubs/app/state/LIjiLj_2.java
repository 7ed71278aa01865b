// Stand-in for AndroidX NotificationCompat under its obfuscated names: Builder (iIlL1j1li_2), Style (IiLIi_2),
// BigPictureStyle (j11ijIJi_2) and BigTextStyle (lJLlIllJj_2), over the platform's Notification.Builder.
package app.state;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public final class LIjiLj_2 {

    /** Style. */
    public abstract static class IiLIi_2 {
        abstract Notification.Style platform();
    }

    /** BigPictureStyle. */
    public static class j11ijIJi_2 extends IiLIi_2 {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** bigPicture */
        public j11ijIJi_2 l11l1(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        /** bigLargeIcon */
        public j11ijIJi_2 ji1111i(Bitmap icon) {
            style.bigLargeIcon(icon);
            return this;
        }

        /** setBigContentTitle */
        public j11ijIJi_2 jll(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        /** setSummaryText */
        public j11ijIJi_2 LIjiLj(CharSequence text) {
            style.setSummaryText(text);
            return this;
        }

        @Override
        Notification.Style platform() {
            return style;
        }
    }

    /** BigTextStyle. */
    public static class lJLlIllJj_2 extends IiLIi_2 {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        /** setBigContentTitle */
        public lJLlIllJj_2 l11l1(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        /** bigText */
        public lJLlIllJj_2 ji1111i(CharSequence text) {
            style.bigText(text);
            return this;
        }

        @Override
        Notification.Style platform() {
            return style;
        }
    }

    /** Builder; like NotificationCompat it starts from the app's icon as the small icon. */
    public static class iIlL1j1li_2 {
        private final Notification.Builder builder;

        public iIlL1j1li_2(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= 26 && channelId != null
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            // NotificationCompat.Builder sets no small icon of its own, but this stub starts every
            // builder from the app's icon.
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        /** setStyle */
        public iIlL1j1li_2 Ij1(IiLIi_2 style) {
            // A null style throws here, while NotificationCompat's setStyle takes null to clear
            // the style.
            builder.setStyle(style.platform());
            return this;
        }

        /** setColor */
        public iIlL1j1li_2 Il(int color) {
            builder.setColor(color);
            return this;
        }

        /** setLargeIcon */
        public iIlL1j1li_2 LlJjlJ(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setTicker */
        public iIlL1j1li_2 jLiJL(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** setSubText */
        public iIlL1j1li_2 ji1111i(CharSequence text) {
            builder.setSubText(text);
            return this;
        }

        /** setContentTitle */
        public iIlL1j1li_2 LIjiLj(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public iIlL1j1li_2 jll(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setShowWhen */
        public iIlL1j1li_2 IiLIi(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        /** addAction */
        public iIlL1j1li_2 JJJL(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        /** setContentIntent */
        public iIlL1j1li_2 l11l1(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setDeleteIntent */
        public iIlL1j1li_2 jLl1I(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        /** setPriority */
        public iIlL1j1li_2 II(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setDefaults */
        public iIlL1j1li_2 IIjLJilj(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** build */
        public Notification j11ijIJi() {
            return builder.build();
        }
    }
}
