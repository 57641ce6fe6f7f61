/*
 * Empty view model for screens that need the BaseViewModel type parameter but keep no state.
 */
package com.obriren.mv.base;

public final class NoViewModel extends BaseViewModel {
}
