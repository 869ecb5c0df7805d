// Stand-in for Cardinal's mobile SDK (3-D Secure 2 screens; not served here): the look of its challenge screens, which Braintree's ThreeDSecureRequest creates and parcels; a version 1 verification never shows them.
package com.cardinalcommerce.shared.userinterfaces;

import java.io.Serializable;

public class UiCustomization implements Serializable {
}
