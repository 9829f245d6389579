/*
 * Callback interface that receives a single integer error code.
 */
package h.d.b.n.view;

public interface ErrorCodeListener {

  void onErrorCode(int code);

}
