package com.garriro.iceriver.entity.response;

/**
 * Reply of Users/register/register (the step that sets the password): the new session (uid, API
 * token) and the IM account (yx_accid, yx_token), in the shape of the login reply.
 */
public class RegisterEntity extends LoginEntity {
}
