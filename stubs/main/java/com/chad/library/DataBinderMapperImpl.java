// Stand-in for the adapter library's data binding mapper: it has no bound layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
