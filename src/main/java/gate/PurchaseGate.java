package gate;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

/**
 * 购买前的登录检查与选中商品的通知, 由接入方实现
 */
public interface PurchaseGate {

    boolean checkLogin(Activity activity, boolean showLogin, boolean purchased);

    void selectGoods(Activity activity, VipGoods goods);
}
