/*
 * A binding of an inflated layout that exposes the layout's root view.
 */
package app.viewbinding;

import android.view.View;

/**
 * 布局绑定: 持有布局的根视图
 */
public interface ViewBinding {
    View getRoot();
}
