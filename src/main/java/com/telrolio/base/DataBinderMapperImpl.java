package com.telrolio.base;

/**
 * The base module's mapper: it has no bound layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
