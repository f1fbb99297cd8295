/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvario.dcloudnx.view.adapter.home;

public class HomePlaceholder {
}
