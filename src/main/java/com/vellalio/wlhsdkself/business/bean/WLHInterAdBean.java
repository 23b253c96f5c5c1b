/*
 * Carries four ad slot codes, one for each pairing of the gdt or tt prefix with a fullscreen or
 * inter slot, readable and writable through the public fields or the matching getters and setters.
 */
package com.vellalio.wlhsdkself.business.bean;

import java.io.Serializable;

public class WLHInterAdBean implements Serializable
{
    /**
     * Because the fields are public, a getter returns whatever was last assigned by either path,
     * or null if nothing was.
     */
    public String gdtCodeFullscreen;
    public String gdtCodeInter;
    public String ttCodeFullscreen;
    public String ttCodeInter;

    public String getGdtCodeFullscreen()
    {
        return gdtCodeFullscreen;
    }

    public String getGdtCodeInter()
    {
        return gdtCodeInter;
    }

    public String getTtCodeFullscreen()
    {
        return ttCodeFullscreen;
    }

    public String getTtCodeInter()
    {
        return ttCodeInter;
    }

    public void setGdtCodeFullscreen(String gdtCodeFullscreen)
    {
        this.gdtCodeFullscreen = gdtCodeFullscreen;
    }

    public void setGdtCodeInter(String gdtCodeInter)
    {
        this.gdtCodeInter = gdtCodeInter;
    }

    public void setTtCodeFullscreen(String ttCodeFullscreen)
    {
        this.ttCodeFullscreen = ttCodeFullscreen;
    }

    public void setTtCodeInter(String ttCodeInter)
    {
        this.ttCodeInter = ttCodeInter;
    }
}
