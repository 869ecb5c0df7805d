// Stand-in for Realm's async query arguments (in-memory Realm stand-in); the in-memory queries are never async.
package io.realm.internal.async;

public final class a_2 {
}
