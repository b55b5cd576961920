/*
 * Three fixed integer ids: _all is zero, trainbeen one, viewModel two.
 */
package mytrain.com.mytrain;

public class BR {
  public static final int _all = 0;

  public static final int trainbeen = 1;

  public static final int viewModel = 2;
}
