/*
 * A callback that receives a ResponseData through its single onResult method.
 */
package sdk;

public interface ResultListener {
    void onResult(ResponseData response);
}
