/*
 * Opens the VIP purchase activity with product, pricing and order details passed as intent extras.
 * startVipBuy builds the intent with buildIntent and starts it with the caller's options Bundle.
 * buildIntent can also be used alone to get the intent without starting it.
 */
package app.ui;

import app.codec.StringCodec.Codec;

import app.core2.IntConstantSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilaria.lazyprofit.activity.VipBuyActivity;

import java.util.HashMap;

/**
 * 打开VIP购买页
 */
public final class VipBuyLauncher {

    public static final void startVipBuy(Context context, String productId,
            String productName, String currency, int price, String productDesc, Integer subOrder,
            IntConstantSource type, Float discount, Integer source, HashMap<String,String> extraInfo,
            String pkgName, Bundle options) {
        // options is passed to startActivity unchanged; a null Bundle means no launch options.
        context.startActivity(buildIntent(context, productId, productName, currency, price,
                productDesc, subOrder, type, discount, source, extraInfo, pkgName), options);
    }

    public static final Intent buildIntent(Context context, String productId,
            String productName, String currency, int price, String productDesc,
            Integer subOrder, IntConstantSource type,
            Float discount, Integer source, HashMap<String,String> extraInfo, String pkgName) {
        // Every extra key comes from Codec.delegate, so the receiving activity must read with the
        // same keys.
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), productId);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), productName);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), currency);
        // price is a primitive int, so it is stored as an int extra.
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), price);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), productDesc);
        // Boxed Float and Integer arguments resolve to the Serializable overload of putExtra. A
        // null argument is therefore stored as a null extra rather than skipped.
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), discount);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), source);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), subOrder);
        // With no type, all three type-derived extras are null. Otherwise they hold its
        // getOrderStatus, getTabCount and getPageSize values.
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}),
                type != null ? Integer.valueOf(type.getOrderStatus()) : null);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}),
                type != null ? Integer.valueOf(type.getTabCount()) : null);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}),
                type != null ? Integer.valueOf(type.getPageSize()) : null);
        intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), pkgName);
        // Unlike the other nullable arguments, a null extraInfo adds no extra at all. A non-null
        // HashMap is stored as Serializable.
        if (extraInfo != null) {
            intent.putExtra(Codec.delegate(new byte[]{}, new byte[]{}), extraInfo);
        }
        // Contexts that are not an Activity need FLAG_ACTIVITY_NEW_TASK for startActivity to
        // succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
