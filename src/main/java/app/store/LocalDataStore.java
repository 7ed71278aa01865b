/*
 * Holds VIP goods, barrage JSON, a session key and a content string in static fields that are
 * shared through one instance acting as a BarrageSource. Barrage and comment lists are read from a
 * bundled resource through SettingsFacade. A fixed JSON text is used when nothing is read, and the
 * result is parsed by VipJsonParser. The content string is filled on demand from an EquityResolver
 * that is created lazily. Setters store values directly, and reset clears only the goods, groups,
 * barrage JSON and index.
 */
package app.store;

import core.LazyFactory;
import kotlin.Unit;
import kotlin.Lazy;

import app.equity.EquityResolver;

import android.content.Context;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import app.json.PrefsHelper;

import support.Preconditions;

import collections.DownloadUris;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;

import app.codec.StringCodec;
import app.identity.AppContext;
import app.event2.LogHelper;
import app.equity.VipJsonParser;
import app.settings2.SettingsFacade;

public final class LocalDataStore implements BarrageSource {

    /**
     * Built once, on the first getValue call, by ServiceFactory; getService casts the result to
     * EquityResolver.
     */
    public static final Lazy lazyService = LazyFactory.lazy(ServiceFactory.INSTANCE);

    public static final LocalDataStore instance;

    public static List<VipGoodsGroup> vipGoodsGroups;

    public static List<VipGoods> vipGoods;

    public static JSONArray barrageJson;

    public static String cachedValue;

    public static String content;

    public static String sessionKey;

    /**
     * Holds -1 after class initialization and again after reset.
     */
    public static int currentIndex;
    public static final String logTag, lookupUrl, lookupPrefix, resourcePath, fallbackJson;

    @Override
    public boolean isCached(String key) {
        Preconditions.checkNotNullParameter(key, StringCodec.decode(new byte[]{}, new byte[]{}));
        Context context = AppContext.getContext();
        String code = lookupPrefix + key;

        // A missing entry reads as 2, so an unseen key reports false; only a stored value of 0 or
        // less returns true, for example 0 gives true and 5 gives false.
        return PrefsHelper.readInt(lookupUrl, context, code, 2) > 0 ? false : true;
    }

    public LocalDataStore() {
    }

    public final EquityResolver getService() {
        return (EquityResolver) lazyService.getValue();
    }

    @Override
    public List<BarrageAndComment> loadBarrages() {
        // Null means the resource was absent or could not be read; both that and an empty text
        // fall back to the fixed JSON.
        String content = readResource(resourcePath);
        if (content == null || content.length() == 0) {
            content = fallbackJson;
        }

        List barrages;
        try {
            barrages = VipJsonParser.INSTANCE.parseBarrages(StringCodec.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception e) {
            // A parse failure is logged and replaced by an empty list, so the parse error does not
            // reach the caller.
            String msg = StringCodec.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            LogHelper.printException(msg + Unit.INSTANCE, logTag);
            barrages = DownloadUris.emptyList();
        }

        return (List<BarrageAndComment>) barrages;
    }

    @Override
    public List<BarrageAndComment> loadComments() {
        // Reads the same resource and makes the same parser call as loadBarrages, so both lists
        // come from one source text.
        String content = readResource(resourcePath);
        if (content == null || content.length() == 0) {
            content = fallbackJson;
        }

        List comments;
        try {
            comments = VipJsonParser.INSTANCE.parseBarrages(StringCodec.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception e) {
            String msg = StringCodec.decode(new byte[]{}, new byte[]{});
            e.printStackTrace();
            LogHelper.printException(msg + Unit.INSTANCE, logTag);
            comments = DownloadUris.emptyList();
        }

        return (List<BarrageAndComment>) comments;
    }

    public final String readResource(String path) {
        try {
            LogHelper.printInfo(StringCodec.decode(new byte[]{}, new byte[]{}), logTag);
            InputStream inputStream = SettingsFacade.accessor.openStream(path); //获取文件流
            // Stays null when the stream is absent or reading it throws, and callers treat null as
            // missing data.
            String result = null;
            if (inputStream != null) {    //文件存在
                try {
                    try {
                        result = instance.readStream(inputStream);
                    } catch (Exception e) {
                        String msg = StringCodec.decode(new byte[]{}, new byte[]{});
                        e.printStackTrace();
                        LogHelper.printException(msg + Unit.INSTANCE, logTag);
                    }
                } finally {
                    // Closing in finally releases the stream even when reading fails.
                    inputStream.close();
                }
            }
            return result;
        } catch (IOException e) {
            // An IOException from opening or closing is rethrown unchecked, so this method needs
            // no throws clause.
            throw sneakyThrow(e);
        }
    }

    public final String readStream(InputStream inputStream) throws IOException {
        LogHelper.printInfo(StringCodec.decode(new byte[]{}, new byte[]{}), logTag);
        StringBuilder stringBuilder = new StringBuilder();

        // Appends lines while the reader reports data ready and drops line separators, so "a" and
        // "b" on two lines become "ab".
        for (BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream)); bf.ready(); stringBuilder.append(bf.readLine())) {
        }

        String data = stringBuilder.toString();
        Preconditions.checkNotNullExpressionValue(data, StringCodec.decode(new byte[]{}, new byte[]{}));
        return data;
    }

    public List<VipGoods> getVipGoods() {
        return vipGoods;
    }

    @Override
    public JSONArray getBarrageJson() {
        return barrageJson;
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public void setSessionKey(String key) {
        Preconditions.checkNotNullParameter(key, StringCodec.decode(new byte[]{}, new byte[]{}));
        sessionKey = key;
    }

    public String getContent() {
        // The resolver is queried on every call, even when content is already set, which forces
        // the lazy service to be built.
        String resolvedString = getService().resolveEquityId();
        LogHelper.logDetailDefault(StringCodec.decode(new byte[]{}, new byte[]{}) + content, null, 2, null);
        // Only an empty content is replaced, so the first resolved id is kept until setContent
        // changes it.
        if (content.length() == 0) {
            content = resolvedString;
        }

        return content;
    }

    public void setContent(String content) {
        Preconditions.checkNotNullParameter(content, StringCodec.decode(new byte[]{}, new byte[]{}));
        LocalDataStore.content = content;
    }

    @Override
    public void setVipGoodsGroups(List<VipGoodsGroup> groups) {
        Preconditions.checkNotNullParameter(groups, StringCodec.decode(new byte[]{}, new byte[]{}));
        vipGoodsGroups = groups;
    }

    @Override
    public void setVipGoods(List<VipGoods> goods) {
        Preconditions.checkNotNullParameter(goods, StringCodec.decode(new byte[]{}, new byte[]{}));
        vipGoods = goods;
    }

    @Override
    public void setBarrageJson(JSONArray json) {
        Preconditions.checkNotNullParameter(json, StringCodec.decode(new byte[]{}, new byte[]{}));
        barrageJson = json;
    }

    /**
     * sessionKey, content and cachedValue keep their values here.
     */
    public void reset() {
        vipGoods = null;
        vipGoodsGroups = null;
        barrageJson = null;
        currentIndex = -1;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // These constants are assigned before instance is created, so they are already set when
        // any code runs through instance.
        logTag = StringCodec.decode(new byte[]{}, new byte[]{});
        lookupUrl = StringCodec.decode(new byte[]{}, new byte[]{});
        lookupPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
        resourcePath = StringCodec.decode(new byte[]{}, new byte[]{});
        fallbackJson = StringCodec.decode(new byte[]{}, new byte[]{});
        cachedValue = "";
        content = "";
        sessionKey = "";
        // 单例实例化
        instance = new LocalDataStore();
        currentIndex = -1;
    }
}
