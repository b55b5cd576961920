package mytrain.com.mytrain.listeners;

/**
 * Receives the click code (AppConstants.CLICK_*) and the clicked item.
 */
public interface ItemClickCallBack {
    void onItemClicked(int clickType, Object item);
}
