// Stand-in for the EasyPhotos media picker library: SelectCallback under the obfuscated names the project calls.
package com.huantansheng.easyphotos.I1I;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class ILil_2 {
    /** onResult. */
    public abstract void ILil(ArrayList<Photo> photos, boolean isOriginal);

    /** onCancel. */
    public abstract void IL1Iii();
}
