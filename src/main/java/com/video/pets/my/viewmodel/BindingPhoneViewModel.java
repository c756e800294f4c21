/*
 * Empty view model for phone binding, relying wholly on BaseViewModel.
 */
package com.video.pets.my.viewmodel;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;

public class BindingPhoneViewModel extends BaseViewModel {
}
