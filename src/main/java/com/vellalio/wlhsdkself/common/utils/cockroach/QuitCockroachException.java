/*
 * Unchecked exception that carries only a message string, passed straight to RuntimeException.
 */
package com.vellalio.wlhsdkself.common.utils.cockroach;

public class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String cause) {
        super(cause);
    }
}
