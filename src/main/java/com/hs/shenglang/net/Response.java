/*
 * Holds the reply envelope that the API calls are parsed into and exposes it through IFResult;
 * has_next marks that more pages follow.
 */
package com.hs.shenglang.net;

import java.io.Serializable;

public class Response<T> implements Serializable, IFResult {
    /**
     * message text
     */
    public Object message, msg;
    public Integer code = -1;
    /**
     * Whether there is next page
     */
    public boolean has_next;
    /**
     * entity
     */
    public T data;

    public long timestamp;

    public Integer Code() {
        return code;
    }

    /**
     * msg takes precedence over message: a null msg with message "ok" gives "ok", and a non-String
     * msg gives "" even when message holds text.
     */
    public String getMsg() {
        if (msg == null) {
            if (message != null) {
                if (message instanceof String) {
                    return (String) message;
                } else {
                    return "";
                }
            } else {
                return "";
            }

        } else {
           if (msg instanceof String){
               return (String) msg;
           }else{
               return "";
           }
        }
    }

    public Object data() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
