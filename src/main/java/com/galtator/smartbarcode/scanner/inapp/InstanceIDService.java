package com.galtator.smartbarcode.scanner.inapp;

import unnamed.ke6;

public class InstanceIDService extends ke6 {

}
