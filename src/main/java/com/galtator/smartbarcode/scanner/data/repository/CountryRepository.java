/*
 * Passes the country request straight through to the Retrofit service given at construction.
 */
package com.galtator.smartbarcode.scanner.data.repository;

import com.galtator.smartbarcode.scanner.data.entity.Country;
import com.galtator.smartbarcode.scanner.data.remote.service.CountryService;

import io.reactivex.Observable;

public class CountryRepository {

    private CountryService service;

    /**
     * Leaves service null, so getCountryObservable on such an instance throws
     * NullPointerException.
     */
    public CountryRepository() {
    }

    public CountryRepository(CountryService service) {
        this.service = service;
    }

    /**
     * Returns a new repository on every call.
     */
    public static CountryRepository getInstance(CountryService service) {
        return new CountryRepository(service);
    }

    public Observable<Country> getCountryObservable() {
        return service.getCountryObservable();
    }
}
