/*
 * Retrofit service whose one call sends GET "json" against the base URL and emits one Country.
 */
package com.galtator.smartbarcode.scanner.data.remote.service;

import com.galtator.smartbarcode.scanner.data.entity.Country;

import retrofit2.http.GET;

import io.reactivex.Observable;

public interface CountryService {

    @GET("json")
    Observable<Country> getCountryObservable();

}
