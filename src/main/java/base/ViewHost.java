package base;

import android.content.Context;

/**
 * 持有 ViewModel 的界面: 提供它的 Context
 */
public interface ViewHost {
    Context provideContext();
}
