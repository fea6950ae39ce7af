/*
 * Builds an engine whose inherited field a starts as a new DinamicXDefaultWidget.
 */
package unnamed;

public class DinamicXCustomEngine extends com.taobao.android.dinamicx.e {

    public DinamicXCustomEngine() {
        a = new DinamicXDefaultWidget();
    }

}
