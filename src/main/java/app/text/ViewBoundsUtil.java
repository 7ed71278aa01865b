package app.text;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图边界计算工具类
 * 
 * <p>提供计算视图及其子孙视图边界的工具方法。
 * 通过层级遍历计算视图在父容器中的实际位置和大小。
 * 
 * @see android.graphics.Matrix
 */
public class ViewBoundsUtil {
    // 矩阵缓存
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<Matrix>();
    
    // RectF 缓存
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<RectF>();

    /**
     * 计算子孙视图相对于父容器的边界矩形
     * 
     * @param parent 父容器视图组
     * @param child 子孙视图
     * @param descendantBounds 输出参数，接收计算后的边界矩形
     */
    public static void getDescendantRect(ViewGroup parent, View child, Rect descendantBounds) {
        // 首先设置为本地的边界矩形
        descendantBounds.set(0, 0, child.getWidth(), child.getHeight());
        
        // 将 descendantBounds 转换到父容器坐标系
        computeDescendantRect(parent, child, descendantBounds);
    }

    /**
     * 连接祖先视图到根容器的矩阵
     * 
     * <p>递归计算从目标视图到指定祖先容器之间所有视图的变换矩阵。
     * 
     * @param root 根容器
     * @param child 当前处理的视图
     * @param matrix 输出参数，接收变换矩阵
     */
    public static void concatAncestorMatrix(ViewParent root, View child, Matrix matrix) {
        // 检查是否到达根容器
        ViewParent parent = child.getParent();
        if (parent instanceof View && parent != root) {
            View parentView = (View) parent;
            // 递归处理父视图
            concatAncestorMatrix(root, parentView, matrix);
            // 应用父视图的滚动偏移（反向）
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        
        // 应用当前视图的位置偏移
        matrix.preTranslate(child.getLeft(), child.getTop());
        
        // 应用当前视图的变换矩阵（如果有）
        if (!child.getMatrix().isIdentity()) {
            matrix.preConcat(child.getMatrix());
        }
    }

    /**
     * 计算子孙视图相对于祖先容器的边界矩形
     * 
     * @param ancestor 祖先容器
     * @param descendant 子孙视图
     * @param descendantRect 输入输出参数，初始为子孙视图本地边界矩形
     */
    public static void computeDescendantRect(ViewGroup ancestor, View descendant, Rect descendantRect) {
        // 获取或创建缓存的 Matrix
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        
        // 计算从子孙视图到祖先容器的变换矩阵
        concatAncestorMatrix(ancestor, descendant, matrix);
        
        // 获取或创建缓存的 RectF
        RectF rectF = rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        
        // 将矩阵应用到边界矩形
        rectF.set(descendantRect);
        matrix.mapRect(rectF);
        
        // 将 RectF 转换为 Rect
        descendantRect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }
}
