/*
 * Mutable holder with a single public protobuf field, which starts as null.
 */
package app.resolver;

import com.google.crypto.tink.shaded.protobuf.l_2;

public final class ProtobufHolder {
    public l_2 proto;
}
