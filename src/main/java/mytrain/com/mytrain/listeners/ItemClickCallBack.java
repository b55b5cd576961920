package mytrain.com.mytrain.listeners;

/**
 * Receives the clicked position and the item at that position.
 */
public interface ItemClickCallBack {
    void onItemClicked(int position, Object item);
}
