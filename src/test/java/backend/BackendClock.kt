package backend

import java.time.LocalDateTime

/** Sets the clock that the backend stand-in's handlers read (null: the real time), as its store lets tests do. */
fun Backend.clockAt(time: LocalDateTime?) {
    store.fixedNow = time
}
