/*
 * Declares one call, logEvent, bound to the path "/staging/sendevent", which takes an EventBody as
 * its body.
 */
package com.flutterwave.raveandroid.data;

import p.b;
import p.z.a;
import p.z.m_2;

public interface EventLoggerService {
    @m_2("/staging/sendevent")
    b<String> logEvent(@a EventBody body);
}
