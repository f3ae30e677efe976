/*
 * Empty class that carries only the data binding library's @BindingBuildInfo annotation.
 */
package com.dl.aicutphoto;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
