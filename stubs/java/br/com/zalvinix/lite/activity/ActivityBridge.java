// Stand-in for an appcompat internal (menu presenter callback): only the members the merged code calls.
package br.com.zalvinix.lite.activity;

import menuview.MenuModel;

public class ActivityBridge {
    public void removeItem(MenuModel menu) {
    }
}
