/*
 * Builds and posts a notification from loose arguments. postNotification does the work: it fills a
 * style object from the image, title and message, passes each optional field to a builder created
 * for channelId while skipping nulls and empty strings, builds a Notification, optionally marks it
 * non-clearable, registers a supplied NotificationChannel on API 26 and above, and posts it.
 * showBigPictureNotification and showBigTextNotification call postNotification with fixed
 * arguments and reuse title and message as summary and sub text. areNotificationsEnabled is a
 * separate query that postNotification never calls.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import config.NetworkConfig;

import app.state.IIjLJilj_2;
import app.state.LIjiLj_2;

import java.util.ArrayList;

public class NotificationHelper {

    /**
     * Returns whatever JJJL() reports on the object that IIjLJilj_2.j11ijIJi returns for this
     * context.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return IIjLJilj_2.j11ijIJi(context).JJJL();
    }

    /**
     * 发送通知
     *
     * @param context           上下文
     * @param style             通知样式
     * @param notifyId          通知ID
     * @param bimImage          大图
     * @param title             标题
     * @param message           消息文本
     * @param color             颜色
     * @param largeIcon         大图标
     * @param ticker            滚动文本
     * @param briefText         摘要文本
     * @param summary           摘要
     * @param infoText          子文本
     * @param showTime          是否显示时间
     * @param actions           操作项
     * @param defaultIntent     默认意图
     * @param deleteIntent      删除意图
     * @param noClear           不可清除
     * @param channelId         渠道标识
     * @param channel           渠道对象
     * @param styleHeadsUpLevel 热提示等级
     */
    public static void postNotification(Context context,
                                        LIjiLj_2.IiLIi_2 style,
                                        int notifyId,
                                        Bitmap bimImage,
                                        String title,
                                        String message,
                                        int color,
                                        Bitmap largeIcon,
                                        String ticker,//滚动文本
                                        String briefText,//摘要文本
                                        String summary,//摘要
                                        String infoText,//子文本
                                        boolean showTime,
                                        ArrayList<NotificationAction> actions,//通知栏操作
                                        PendingIntent defaultIntent,
                                        PendingIntent deleteIntent,
                                        boolean noClear,
                                        String channelId,
                                        Object channel,//渠道
                                        int styleHeadsUpLevel) {

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is bound to channelId here, and the channel argument registered later is
        // never compared with this id.
        LIjiLj_2.iIlL1j1li_2 mBuilder = new LIjiLj_2.iIlL1j1li_2(context, channelId);
        // Only two style types are recognised; a null or any other style fails both instanceof
        // tests, so no style is attached and only the builder fields below apply.
        if (style instanceof LIjiLj_2.j11ijIJi_2) {
            LIjiLj_2.j11ijIJi_2 mStyle = (LIjiLj_2.j11ijIJi_2) style;
            // enable records whether an image was given; title and message are still written into
            // the style even if it is never attached.
            boolean enable = false;
            if (bimImage != null) {
                mStyle.l11l1(bimImage);
                mStyle.ji1111i(null);
                enable = true;
            }
            if (!TextUtils.isEmpty(title)) {
                mStyle.jll(title);
            }
            if (!TextUtils.isEmpty(message)) {
                mStyle.LIjiLj(message);
            }
            // 只有设置了大图时才应用该样式
            if (enable) {
                // For example, with bimImage null, title and message are written into the style
                // but this call is skipped, so the notification is posted without that style.
                mBuilder.Ij1(style);
            }
        } else if (style instanceof LIjiLj_2.lJLlIllJj_2) {
            LIjiLj_2.lJLlIllJj_2 mStyle = (LIjiLj_2.lJLlIllJj_2) style;
            if (!TextUtils.isEmpty(title)) {
                mStyle.l11l1(title);
            }
            if (!TextUtils.isEmpty(message)) {
                mStyle.ji1111i(message);
            }
            // Unlike the image style, this one is attached every time, even when both title and
            // message are empty.
            mBuilder.Ij1(style);
        }

        //设置统一颜色
        mBuilder.Il(color);
        //设置大图标
        if (largeIcon != null) {
            // color is passed on every call, including 0, but the large icon only when a bitmap is
            // given.
            mBuilder.LlJjlJ(largeIcon);
        }
        //设置滚动文本
        if (!TextUtils.isEmpty(ticker)) {
            // Each optional text goes through TextUtils.isEmpty, so null and zero-length strings
            // both leave the builder untouched instead of clearing a value.
            mBuilder.jLiJL(ticker);
        }
        //设置摘要文本
        if (!TextUtils.isEmpty(briefText)) {
            mBuilder.ji1111i(briefText);
        }
        //设置摘要
        if (!TextUtils.isEmpty(summary)) {
            mBuilder.LIjiLj(summary);
        }
        //设置子文本
        if (!TextUtils.isEmpty(infoText)) {
            mBuilder.jll(infoText);
        }
        //设置时间
        mBuilder.IiLIi(showTime);
        //添加操作按钮
        if (actions != null) {
            // A null list adds nothing and null entries are skipped; the rest are added in list
            // order, with icon, title and intent passed as they are.
            for (NotificationAction act : actions) {
                if (act == null) {
                    continue;
                }
                mBuilder.JJJL(act.icon, act.title, act.intent);
            }
        }
        //设置跳转的Intent
        if (defaultIntent != null) {
            mBuilder.l11l1(defaultIntent);
        }
        //设置删除的Intent
        if (deleteIntent != null) {
            mBuilder.jLl1I(deleteIntent);
        }
        // II(2) is called only below API 26 and only when styleHeadsUpLevel is not 1: level 0 on
        // API 25 calls it, level 1 on API 25 does not, and no level calls it on API 26 or later.
        if (styleHeadsUpLevel != 1 && Build.VERSION.SDK_INT < 26) {
            //设置等级
            mBuilder.II(2);
        }

        // IIjLJilj(-1) is the last builder call before j11ijIJi() produces the Notification;
        // everything below acts on that built object.
        Notification notification = mBuilder.IIjLJilj(-1).j11ijIJi();
        try {
            if (noClear) {//设置不可清除标志
                // The flag is OR-ed in so other bits survive; when noClear is false nothing is
                // added or removed.
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // Registration happens only when the object really is a NotificationChannel, after
                // its badge and importance are overwritten, and before notify so the channel
                // exists when the notification is posted; null or any other object skips
                // registration.
                if (channel instanceof NotificationChannel) {
                    NotificationChannel mChannel = (NotificationChannel) channel;
                    mChannel.setShowBadge(true);
                    mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                    nm.createNotificationChannel(mChannel);
                }
            }
            // The notification is posted under the id that NetworkConfig.toNotificationId returns
            // for notifyId, so a later update or cancel must use that same mapped id.
            nm.notify(NetworkConfig.toNotificationId(notifyId), notification);
        } catch (Exception e) {

        }
    }

    /**
     * 显示大图通知
     *
     * @param notifyId          通知标识
     * @param bimImage          通知图片
     * @param title             标题
     * @param message           内容
     * @param color             主题色
     * @param largeIcon         通知图标
     * @param ticker            弹出滚动提示的文本
     * @param defaultIntent     默认跳转
     * @param styleHeadsUpLevel 等级
     */
    public static void showBigPictureNotification(Context context,
                                                  int notifyId,
                                                  Bitmap bimImage,
                                                  String title,
                                                  String message,
                                                  int color,
                                                  Bitmap largeIcon,
                                                  String ticker,
                                                  PendingIntent defaultIntent,
                                                  String channelId,
                                                  Object channel,
                                                  int styleHeadsUpLevel) {
        // Reuses title and message as summary and sub text, shows the time, and passes no brief
        // text, actions or delete intent, with the notification left clearable; a null bimImage
        // drops the picture style inside postNotification.
        postNotification(context,
                new LIjiLj_2.j11ijIJi_2(),
                notifyId,
                bimImage,
                title,
                message,
                color,
                largeIcon,
                ticker,
                null,
                title,
                message,
                true,
                null,
                defaultIntent,
                null,
                false,
                channelId,
                channel,
                styleHeadsUpLevel

        );
    }

    /**
     * 展示大文本通知
     *
     * @param notifyId          通知标识
     * @param title             标题
     * @param message           内容
     * @param color             主题色
     * @param largeIcon         通知图标
     * @param ticker            弹出滚动提示的文本
     * @param defaultIntent     默认跳转
     * @param styleHeadsUpLevel 等级
     */
    public static void showBigTextNotification(Context context,
                                               int notifyId,
                                               String title,
                                               String message,
                                               int color,
                                               Bitmap largeIcon,
                                               String ticker,
                                               PendingIntent defaultIntent,
                                               String channelId,
                                               Object channel,
                                               int styleHeadsUpLevel) {
        // Same fixed arguments as the picture variant except the image is always null, which the
        // text style does not depend on because postNotification attaches it regardless.
        postNotification(context,
                new LIjiLj_2.lJLlIllJj_2(),
                notifyId,
                null,
                title,
                message,
                color,
                largeIcon,
                ticker,
                null,
                title,
                message,
                true,
                null,
                defaultIntent,
                null,
                false,
                channelId,
                channel,
                styleHeadsUpLevel
        );
    }

}
