/*
 * Defines a read-only view of a server reply: data, code, message and timestamp.
 */
package com.hs.shenglang.net;

public interface IFResult {
    Object data();

    Integer Code();

    String getMsg();

    long getTimestamp();
}
