package br.com.zalvinix.lite.utils;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<model.Channel> for the MenuClickListener superclass.
 */
class ItemListTypeToken extends types.MenuClickListener<ArrayList<model.Channel>> {
}
