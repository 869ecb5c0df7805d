// Stand-in for Cardinal's mobile SDK (3-D Secure 2; not served here): the listener type of its set-up, which Braintree's version 2 verification hands it; a version 1 verification only names the type.
package com.cardinalcommerce.cardinalmobilesdk.services;

public interface CardinalInitService {
}
