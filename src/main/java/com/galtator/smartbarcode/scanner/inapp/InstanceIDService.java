/*
 * Empty subclass of FirebaseInstanceIdService that adds no behaviour.
 */
package com.galtator.smartbarcode.scanner.inapp;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIDService extends FirebaseInstanceIdService {

}
