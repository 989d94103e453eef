// Stand-in for the Firebase Realtime Database error handed to ValueEventListener.onCancelled; the
// in-memory tree never cancels a read.
package com.google.firebase.database;

public class DatabaseError {
}
