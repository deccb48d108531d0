package stark.common.api;

/**
 * Envelope of a resource API answer: {"code":0,"msg":"ok","data":{...}}; a non-zero code is an error.
 */
class ResResponse {
    int code;
    String msg;
    ResPage data;
}
