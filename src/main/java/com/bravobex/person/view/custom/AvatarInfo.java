/*
 * Serializable holder for one user's avatar display data, with an observable concern flag that
 * starts false so bound views can follow its changes.
 */
package com.bravobex.person.view.custom;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

public class AvatarInfo implements Serializable {

    public ObservableBoolean bConcerned = new ObservableBoolean(false);
    public int accountId;
    public int authType;
    public String avatarUrl;
    public String badgeUrl;
    public int virtualTypeId = 0;
    public String name;
    public String personalizedSignature;

}
