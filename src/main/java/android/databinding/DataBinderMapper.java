/*
 * Maps five data-binding layouts to their generated binding classes. getLayoutId turns a root
 * view's tag, such as "layout/template_live_0", into a layout id. getDataBinder turns a layout id
 * and its inflated root into the matching binding by calling that class's static bind;
 * FragmentLiveRouteBinding.bind, for one, checks the same tag again. Layouts outside the five give
 * 0 from getLayoutId and null from getDataBinder.
 */
package android.databinding;

import android.view.View;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.databinding.FragmentLiveRouteBinding;
import mytrain.com.mytrain.databinding.TemplateLiveBinding;
import mytrain.com.mytrain.databinding.TemplateSearchHistoryBinding;
import mytrain.com.mytrain.databinding.TemplateTitleBinding;
import mytrain.com.mytrain.databinding.TemplateTrainBinding;

/**
 * Finds the binding class of each data-binding layout, by layout id or by the root's tag.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Compares the id against each of the five layouts in turn; a view of any other layout gives
     * null, not an exception.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_live_route) {
            return FragmentLiveRouteBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.template_live) {
            return TemplateLiveBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.template_search_history) {
            return TemplateSearchHistoryBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.template_title) {
            return TemplateTitleBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.template_train) {
            return TemplateTrainBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag and an unknown tag both give 0, so callers can read 0 as "no binding layout"; the
     * tag must match exactly, "_0" suffix included.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_live_route_0":
                return R.layout.fragment_live_route;
            case "layout/template_live_0":
                return R.layout.template_live;
            case "layout/template_search_history_0":
                return R.layout.template_search_history;
            case "layout/template_title_0":
                return R.layout.template_title;
            case "layout/template_train_0":
                return R.layout.template_train;
        }
        return 0;
    }

    /**
     * Names come by array index: id 1 gives "trainbeen", while -1 or 3 fail the bounds check and
     * give null.
     */
    String convertBrIdToString(int id) {
        String[] names = {"_all", "trainbeen", "viewModel"};
        return id >= 0 && id < names.length ? names[id] : null;
    }
}
