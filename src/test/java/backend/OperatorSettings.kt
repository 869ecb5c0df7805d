package backend

/** Turns on one of the seeded operator's settings (e.g. "visaCheckout"), as the operator would on its own server. */
fun Backend.enable(setting: String) {
    Json.map(Json.map(store.operators.values.first())["init"])[setting] = true
}
