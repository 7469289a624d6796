// Stand-in for the RongCloud IM library's Conversation model: only its ConversationType enum,
// whose getName() is the lower-case name used in conversation Uris ("private" for PRIVATE).
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
