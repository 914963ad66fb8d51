package com.mm.audiotalk.target;

import com.mm.audiotalk.target.Inner.RestInnerTalk;

/** Talk target: a handle of "0" talks through REST (server, port, token), else through DPS. */
public class DpsTalk extends RestInnerTalk {
}
