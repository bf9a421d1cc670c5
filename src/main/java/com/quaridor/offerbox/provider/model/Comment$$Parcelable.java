/*
 * Copies a Comment into and out of an Android Parcel. write records the comment's identity key,
 * then its two progress flags as ints, its UserInformation as a Java-serialized object and three
 * strings. read consumes the values in that order and sets them by reflection through
 * InjectionUtil. CREATOR and writeToParcel each begin with a fresh IdentityCollection, so keys
 * resolve within a single parcel.
 */
package com.quaridor.offerbox.provider.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Comment$$Parcelable
    implements Parcelable, ParcelWrapper<Comment>
{

    private Comment comment;
    public static final android.os.Parcelable.Creator<Comment$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Comment$$Parcelable>() {


        public Comment$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Comment$$Parcelable(Comment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Comment$$Parcelable[] newArray(int i)
        {
            return new Comment$$Parcelable[i];
        }

    }
;

    public Comment$$Parcelable(Comment _tmp)
    {
        comment = _tmp;
    }

    public int describeContents()
    {
        return 0;
    }

    public Comment getParcel()
    {
        return comment;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(comment, parcel, i, new IdentityCollection());
    }

    public static void write(Comment comment1, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        int j = identitycollection.getKey(comment1);
        // A comment already written into this collection is emitted as its key alone.
        if (j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identitycollection.put(comment1));
            byte byte0;
            // Each boolean is written with writeInt, as 1 or 0.
            if (InjectionUtil.getField(Boolean.TYPE, Comment.class, comment1, "progressPending").booleanValue())
            {
                byte0 = 1;
            } else
            {
                byte0 = 0;
            }
            parcel.writeInt(byte0);
            byte byte1;
            if (InjectionUtil.getField(Boolean.TYPE, Comment.class, comment1, "progressFailed").booleanValue())
            {
                byte1 = 1;
            } else
            {
                byte1 = 0;
            }
            parcel.writeInt(byte1);
            // userInformation uses writeSerializable, which relies on UserInformation being
            // Serializable; Comment itself is not.
            parcel.writeSerializable(InjectionUtil.getField(Comment.UserInformation.class, Comment.class, comment1, "userInformation"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.class, comment1, "commentId"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.class, comment1, "created_at"));
            parcel.writeString(InjectionUtil.getField(String.class, Comment.class, comment1, "comment"));
        }
    }

    public static Comment read(Parcel parcel, IdentityCollection identitycollection)
    {
        // flag starts true and is reused. It first supplies the true value for progressPending,
        // then is cleared if the second int is not 1, and that result becomes progressFailed.
        boolean flag = true;
        int j = parcel.readInt();
        Comment comment1;
        if (identitycollection.containsKey(j))
        {
            // A reserved key means the comment is still being built, so reading fails rather than
            // returning it half filled.
            if (identitycollection.isReserved(j))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            comment1 = (Comment)identitycollection.get(j);
        } else
        {
            int i = identitycollection.reserve();
            comment1 = new Comment();
            identitycollection.put(i, comment1);
            boolean flag1;
            // Only exactly 1 reads as true; 0 or any other value gives false.
            if (parcel.readInt() == 1)
            {
                flag1 = flag;
            } else
            {
                flag1 = false;
            }
            InjectionUtil.setField(Comment.class, comment1, "progressPending", Boolean.valueOf(flag1));
            if (parcel.readInt() != 1)
            {
                flag = false;
            }
            InjectionUtil.setField(Comment.class, comment1, "progressFailed", Boolean.valueOf(flag));
            InjectionUtil.setField(Comment.class, comment1, "userInformation", (Comment.UserInformation)parcel.readSerializable());
            InjectionUtil.setField(Comment.class, comment1, "commentId", parcel.readString());
            InjectionUtil.setField(Comment.class, comment1, "created_at", parcel.readString());
            InjectionUtil.setField(Comment.class, comment1, "comment", parcel.readString());
            // Registered under the parcel's key so later back references resolve to this same
            // comment.
            identitycollection.put(j, comment1);
        }
        return comment1;
    }

}
