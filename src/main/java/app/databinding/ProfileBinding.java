/*
 * Binds a profile screen's views to the observable fields of a NewProfileActVM. Each observable is
 * registered under its own local id, 0 to 18, and a change to it sets the matching bit in
 * dirtyFlags. The view model itself uses bit 2, and invalidateAll uses bit 19. executeBindings
 * takes and clears those bits, reads only the fields whose bits are set, and then writes only the
 * views that depend on them. Click listeners and the back handler route taps back into the view
 * model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.view.community.view.profile.NewProfileActVM;
import com.bravobex.person.widgets.AvatarView;
import com.bravobex.vm.base.BaseViewModel;
import app.callback.ClickHandler;
import app.binding.BindingAdapters;
import app.binding.BindingAdapters2;

public class ProfileBinding extends NewProfileActBinding implements ClickHandler.ClickCallback {

	/**
	 * Stays null because the layout maps no included sub-layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps layout ids of views that take no bound values to their slots in the array built by
	 * mapBindings; the constructor passes those slots to the superclass.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final ImageView chatIcon;
	@NonNull
	private final ImageView coverImage;
	@NonNull
	private final ImageView followImage;
	@NonNull
	private final TextView levelText;
	@NonNull
	private final LinearLayout medalLayout;
	/**
	 * One listener of each kind is created lazily and then reused, with withViewModel pointing it
	 * at the current view model on every rebind.
	 */
	private AvatarClickListener avatarClickListener;
	private MedalClickListener medalClickListener;
	private FollowClickListener followClickListener;
	@NonNull
	private final TextView positionText;
	@NonNull
	private final TextView signText2;
	/**
	 * Bit set of pending work: bits 0 to 18 follow the observable with the same registration id,
	 * and bit 19 means full refresh. The initial -1 lasts only until the constructor's
	 * invalidateAll replaces it with bit 19.
	 */
	private long dirtyFlags = -1L;
	/**
	 * A ClickHandler with callback id 1 that reports back to onClicked; backIcon gets it only when
	 * bit 19 is set.
	 */
	@Nullable
	private final View.OnClickListener backClickHandler;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final ImageView bgImage;
	@NonNull
	private final ImageView genderImage;

	/**
	 * Asks mapBindings for 26 view slots, 0 to 25, found through layout tags and sViewsWithIds,
	 * and hands the array to the private constructor.
	 */
	public ProfileBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
		this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 26, sIncludes, sViewsWithIds));
	}
	/**
	 * Sends medalLayout taps to the view model's onMedalClick.
	 */
	public static class MedalClickListener implements View.OnClickListener {
		private NewProfileActVM viewModel;

		/**
		 * Returns null for a null view model, so the caller ends up setting a null click listener
		 * instead of one that would fail on tap.
		 */
		public MedalClickListener withViewModel(NewProfileActVM viewModel) {
			this.viewModel = viewModel;
			return (this.viewModel == null ? null : this);
		}

		@Override
		public void onClick(View view) {
			// Needs a non-null viewModel; executeBindings only attaches this listener after
			// withViewModel was given one.
			viewModel.onMedalClick(view);
		}
	}
	/**
	 * Sends concernButton taps to onFollowClick.
	 */
	public static class FollowClickListener implements View.OnClickListener {
		private NewProfileActVM viewModel;

		public FollowClickListener withViewModel(NewProfileActVM viewModel) {
			this.viewModel = viewModel;
			return (this.viewModel == null ? null : this);
		}

		@Override
		public void onClick(View view) {
			viewModel.onFollowClick(view);
		}
	}
	/**
	 * Sends chatIcon taps to the view model's onLetterClick.
	 */
	public static class AvatarClickListener implements View.OnClickListener {
		private NewProfileActVM viewModel;

		public AvatarClickListener withViewModel(NewProfileActVM viewModel) {
			this.viewModel = viewModel;
			return (this.viewModel == null ? null : this);
		}

		@Override
		public void onClick(View view) {
			viewModel.onLetterClick(view);
		}
	}
	@NonNull
	private final TextView countText;
	@NonNull
	private final TextView usernameText;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 20 to 25 are located by id, not by binding tag, and are only handed to the
		// superclass; executeBindings never writes to them.
		sViewsWithIds.put(com.bravobex.person.R.id.appBarLayout, 20);
		sViewsWithIds.put(com.bravobex.person.R.id.tabLayout, 21);
		sViewsWithIds.put(com.bravobex.person.R.id.vp2, 22);
		sViewsWithIds.put(com.bravobex.person.R.id.topBgV, 23);
		sViewsWithIds.put(com.bravobex.person.R.id.nameShownLL, 24);
		sViewsWithIds.put(com.bravobex.person.R.id.shownTabLayout, 25);
	}

	@NonNull
	private final ImageView medalImage;

	/**
	 * Change callbacks share one rule: key 0 means the whole observable changed, so its bit is set
	 * under the lock and true is returned so a rebind is scheduled. Any other key is ignored. Here
	 * bit 32768 (bit 15, fansCount) drives titleText.
	 */
	private boolean onCount1StrChanged(ObservableField<String> count1Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 32768L;
		}
		return true;
	}

	/**
	 * Bit 1024 (bit 10, followCount) drives signText2.
	 */
	private boolean onCount2StrChanged(ObservableField<String> count2Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 1024L;
		}
		return true;
	}

	/**
	 * Bit 1 (bit 0, likeCount) drives usernameText.
	 */
	private boolean onCount3StrChanged(ObservableField<String> count3Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		return true;
	}

	/**
	 * Bit 256 (bit 8, genderIcon) drives the genderIcon image resource.
	 */
	private boolean onGenderChanged(ObservableInt genderI, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 256L;
		}
		return true;
	}

	/**
	 * Bit 128 (bit 7, firstTag) drives bgImage's URL and visibility.
	 */
	private boolean onMedal1StrChanged(ObservableField<String> medal1Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 128L;
		}
		return true;
	}

	/**
	 * Bit 16384 (bit 14, secondTag) drives followImage.
	 */
	private boolean onMedal2StrChanged(ObservableField<String> medal2Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 16384L;
		}
		return true;
	}

	/**
	 * Bit 8 (bit 3, thirdTag) drives coverImage.
	 */
	private boolean onMedal3StrChanged(ObservableField<String> medal3Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 8L;
		}
		return true;
	}

	/**
	 * Bit 64 (bit 6, fourthTag) drives medalImage.
	 */
	private boolean onMedal4StrChanged(ObservableField<String> medal4Str, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 64L;
		}
		return true;
	}

	/**
	 * Bit 131072 (bit 17, medalCurNum) drives positionText.
	 */
	private boolean onMedalCurrentCountChanged(ObservableField<String> medalCurrentCount, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 131072L;
		}
		return true;
	}

	/**
	 * Bit 32 (bit 5, medalTotal) drives levelText.
	 */
	private boolean onMedalTotalCountChanged(ObservableField<String> medalTotalCount, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 32L;
		}
		return true;
	}

	/**
	 * Bit 4096 (bit 12, avatarMedal) drives genderImage.
	 */
	private boolean onMedalUrlChanged(ObservableField<String> medalUrl, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 4096L;
		}
		return true;
	}

	/**
	 * Bit 8192 (bit 13, authLabel) drives countText's text and visibility.
	 */
	private boolean onPositionStrChanged(ObservableField<String> positionStr, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8192L;
		}
		return true;
	}

	/**
	 * Bit 2048 (bit 11, signature) drives signText.
	 */
	private boolean onUserSignStrChanged(ObservableField<String> userSignStr, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 2048L;
		}
		return true;
	}

	/**
	 * Bit 65536 (bit 16, nickName) drives nameText.
	 */
	private boolean onUsernameStrChanged(ObservableField<String> usernameStr, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 65536L;
		}
		return true;
	}

	/**
	 * Bit 512 (bit 9, virtualType) drives the avatar ring.
	 */
	private boolean onVirtualTypeIdChanged(ObservableInt virtualTypeId, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 512L;
		}
		return true;
	}

	/**
	 * Bit 2 belongs to every update mask, so a whole-object change on the view model refreshes
	 * every bound view.
	 */
	private boolean onVmChanged(NewProfileActVM vm, int key) {
		if (key == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 4 (bit 2, avatarUrl) drives the avatar image.
	 */
	private boolean onAvatarUrlChanged(ObservableField<String> avatarUrlStr, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		return true;
	}

	/**
	 * Bit 16 (bit 4, isSelf) drives the visibility of concernButton and chatIcon.
	 */
	private boolean onMySelfChanged(ObservableBoolean mySelf, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 16L;
		}
		return true;
	}

	/**
	 * Bit 262144 (bit 18, concerned) drives the follow button's text, color and background.
	 */
	private boolean onConcernedChanged(ObservableBoolean concerned, int key) {
		if (key != 0) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 262144L;
		}
		return true;
	}

	/**
	 * Runs in two phases: first it reads every field whose bit is set and works out values, then
	 * it writes each view whose mask matches. Every mask is 0x80000 plus 0x2 plus the field's own
	 * bit. For example, a likeCount change sets bit 1, so 0x80003 matches and only usernameText is
	 * rewritten.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The bits are copied and cleared under the lock, so a change that arrives while binding
		// is running sets fresh bits for the next pass rather than being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		NewProfileActVM vm = mViewModel;
		int mySelfVisibility;
		AvatarClickListener avatarClick;
		MedalClickListener medalClick;
		FollowClickListener followClick;
		String count1Str;
		String concernedText;
		Drawable concernedDrawable;
		String medalTotalStr;
		String medal1Str;
		int medal4Visibility;
		int medal2Visibility;
		int medal1Visibility;
		String count2Str;
		String userSignStr;
		String count3Str;
		String medalUrl;
		int medalUrlVisibility;
		int positionVisibility;
		String medal2Str;
		String usernameStr;
		int concernedTextColor;
		int medal3Visibility;
		String medal4Str;
		int virtualTypeId;
		String medalCurrentCount;
		String positionStr;
		String avatarUrlStr;
		int genderI;
		String medal3Str;
		// 0xfffff covers bits 0 to 19; if none is set, nothing is read and the else branch leaves
		// every local at its default.
		if ((0xfffffL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x80003L) != 0L) {
				ObservableField<String> vmCount3Str;
				if (vm != null) {
					vmCount3Str = vm.likeCount;
				} else {
					vmCount3Str = null;
				}
				// Re-registering under id 0 moves the change listener to the current view model's
				// field, so replacing the view model also drops the old field's subscription.
				updateRegistration(0, vmCount3Str);
				if (vmCount3Str != null) {
					count3Str = vmCount3Str.get();
				} else {
					count3Str = null;
				}
			} else {
				count3Str = null;
			}
			if ((dirtyFlags & 0x80006L) != 0L) {
				ObservableField<String> vmAvatarUrlStr;
				if (vm != null) {
					vmAvatarUrlStr = vm.avatarUrl;
				} else {
					vmAvatarUrlStr = null;
				}
				updateRegistration(2, vmAvatarUrlStr);
				if (vmAvatarUrlStr != null) {
					avatarUrlStr = vmAvatarUrlStr.get();
				} else {
					avatarUrlStr = null;
				}
			} else {
				avatarUrlStr = null;
			}
			long medal3Flags = dirtyFlags & 0x8000aL;
			if (medal3Flags != 0L) {
				ObservableField<String> vmMedal3Str;
				if (vm != null) {
					vmMedal3Str = vm.thirdTag;
				} else {
					vmMedal3Str = null;
				}
				updateRegistration(3, vmMedal3Str);
				if (vmMedal3Str != null) {
					medal3Str = vmMedal3Str.get();
				} else {
					medal3Str = null;
				}
				// TextUtils.isEmpty treats null and "" alike, so a missing tag hides the image
				// with View.GONE (8), and any text shows it with View.VISIBLE (0).
				boolean empty = TextUtils.isEmpty(medal3Str);
				if (medal3Flags != 0L) {
					// These high bits are only OR-ed into the local copy; the dirtyFlags field is
					// not changed by them.
					dirtyFlags |= empty ? 2147483648L : 1073741824L;
				}
				if (empty) {
					medal3Visibility = 8;
				} else {
					medal3Visibility = 0;
				}
			} else {
				medal3Str = null;
				medal3Visibility = 0;
			}
			long mySelfFlags = dirtyFlags & 0x80012L;
			if (mySelfFlags != 0L) {
				ObservableBoolean vmBMySelf;
				if (vm != null) {
					vmBMySelf = vm.isSelf;
				} else {
					vmBMySelf = null;
				}
				updateRegistration(4, vmBMySelf);
				boolean mySelf;
				if (vmBMySelf != null) {
					mySelf = vmBMySelf.get();
				} else {
					mySelf = false;
				}
				if (mySelfFlags != 0L) {
					// A true isSelf gives GONE, so the user's own profile shows neither the follow
					// button nor chatIcon.
					dirtyFlags |= mySelf ? 33554432L : 16777216L;
				}
				if (mySelf) {
					mySelfVisibility = 8;
				} else {
					mySelfVisibility = 0;
				}
			} else {
				mySelfVisibility = 0;
			}
			if ((dirtyFlags & 0x80022L) != 0L) {
				ObservableField<String> vmMedalTotalCount;
				if (vm != null) {
					vmMedalTotalCount = vm.medalTotal;
				} else {
					vmMedalTotalCount = null;
				}
				updateRegistration(5, vmMedalTotalCount);
				// Adds a slash before the total, so "12" becomes "/12". A null field or value is
				// turned into the text "null" by string concatenation, giving "/null".
				medalTotalStr = "/" + (vmMedalTotalCount != null ? vmMedalTotalCount.get() : null);
			} else {
				medalTotalStr = null;
			}
			// The listeners are built only when the view model bits are set and vm is non-null;
			// otherwise all three stay null, so a null view model clears the click listeners.
			if ((dirtyFlags & 0x80002L) != 0L && vm != null) {
				AvatarClickListener avatarListener = this.avatarClickListener;
				if (avatarListener == null) {
					avatarListener = new AvatarClickListener();
					this.avatarClickListener = avatarListener;
				}
				// vm is non-null here, so withViewModel returns the cached listener itself.
				avatarClick = avatarListener.withViewModel(vm);
				MedalClickListener medalListener = this.medalClickListener;
				if (medalListener == null) {
					medalListener = new MedalClickListener();
					this.medalClickListener = medalListener;
				}
				medalClick = medalListener.withViewModel(vm);
				FollowClickListener followListener = this.followClickListener;
				if (followListener == null) {
					followListener = new FollowClickListener();
					this.followClickListener = followListener;
				}
				followClick = followListener.withViewModel(vm);
			} else {
				avatarClick = null;
				medalClick = null;
				followClick = null;
			}
			long medal4Flags = dirtyFlags & 0x80042L;
			if (medal4Flags != 0L) {
				ObservableField<String> vmMedal4Str;
				if (vm != null) {
					vmMedal4Str = vm.fourthTag;
				} else {
					vmMedal4Str = null;
				}
				updateRegistration(6, vmMedal4Str);
				if (vmMedal4Str != null) {
					medal4Str = vmMedal4Str.get();
				} else {
					medal4Str = null;
				}
				boolean empty = TextUtils.isEmpty(medal4Str);
				if (medal4Flags != 0L) {
					dirtyFlags |= empty ? 2097152L : 1048576L;
				}
				if (empty) {
					medal4Visibility = 8;
				} else {
					medal4Visibility = 0;
				}
			} else {
				medal4Str = null;
				medal4Visibility = 0;
			}
			long medal1Flags = dirtyFlags & 0x80082L;
			if (medal1Flags != 0L) {
				ObservableField<String> vmMedal1Str;
				if (vm != null) {
					vmMedal1Str = vm.firstTag;
				} else {
					vmMedal1Str = null;
				}
				updateRegistration(7, vmMedal1Str);
				if (vmMedal1Str != null) {
					medal1Str = vmMedal1Str.get();
				} else {
					medal1Str = null;
				}
				boolean empty = TextUtils.isEmpty(medal1Str);
				if (medal1Flags != 0L) {
					dirtyFlags |= empty ? 536870912L : 268435456L;
				}
				if (empty) {
					medal1Visibility = 8;
				} else {
					medal1Visibility = 0;
				}
			} else {
				medal1Str = null;
				medal1Visibility = 0;
			}
			if ((dirtyFlags & 0x80102L) != 0L) {
				ObservableInt vmGenderI;
				if (vm != null) {
					vmGenderI = vm.genderIcon;
				} else {
					vmGenderI = null;
				}
				updateRegistration(8, vmGenderI);
				if (vmGenderI != null) {
					genderI = vmGenderI.get();
				} else {
					genderI = 0;
				}
			} else {
				genderI = 0;
			}
			if ((dirtyFlags & 0x80202L) != 0L) {
				ObservableInt vmVirtualTypeId;
				if (vm != null) {
					vmVirtualTypeId = vm.virtualType;
				} else {
					vmVirtualTypeId = null;
				}
				updateRegistration(9, vmVirtualTypeId);
				if (vmVirtualTypeId != null) {
					virtualTypeId = vmVirtualTypeId.get();
				} else {
					virtualTypeId = 0;
				}
			} else {
				virtualTypeId = 0;
			}
			if ((dirtyFlags & 0x80402L) != 0L) {
				ObservableField<String> vmCount2Str;
				if (vm != null) {
					vmCount2Str = vm.followCount;
				} else {
					vmCount2Str = null;
				}
				updateRegistration(10, vmCount2Str);
				if (vmCount2Str != null) {
					count2Str = vmCount2Str.get();
				} else {
					count2Str = null;
				}
			} else {
				count2Str = null;
			}
			if ((dirtyFlags & 0x80802L) != 0L) {
				ObservableField<String> vmUserSignStr;
				if (vm != null) {
					vmUserSignStr = vm.signature;
				} else {
					vmUserSignStr = null;
				}
				updateRegistration(11, vmUserSignStr);
				if (vmUserSignStr != null) {
					userSignStr = vmUserSignStr.get();
				} else {
					userSignStr = null;
				}
			} else {
				userSignStr = null;
			}
			// A null or empty avatarMedal hides genderImage; any value shows it and loads that
			// URL.
			long medalUrlFlags = dirtyFlags & 0x81002L;
			if (medalUrlFlags != 0L) {
				ObservableField<String> vmMedalUrl;
				if (vm != null) {
					vmMedalUrl = vm.avatarMedal;
				} else {
					vmMedalUrl = null;
				}
				updateRegistration(12, vmMedalUrl);
				if (vmMedalUrl != null) {
					medalUrl = vmMedalUrl.get();
				} else {
					medalUrl = null;
				}
				boolean empty = TextUtils.isEmpty(medalUrl);
				if (medalUrlFlags != 0L) {
					dirtyFlags |= empty ? 8388608L : 4194304L;
				}
				if (empty) {
					medalUrlVisibility = 8;
				} else {
					medalUrlVisibility = 0;
				}
			} else {
				medalUrl = null;
				medalUrlVisibility = 0;
			}
			long positionFlags = dirtyFlags & 0x82002L;
			if (positionFlags != 0L) {
				ObservableField<String> vmPositionStr;
				if (vm != null) {
					vmPositionStr = vm.authLabel;
				} else {
					vmPositionStr = null;
				}
				updateRegistration(13, vmPositionStr);
				if (vmPositionStr != null) {
					positionStr = vmPositionStr.get();
				} else {
					positionStr = null;
				}
				boolean empty = TextUtils.isEmpty(positionStr);
				if (positionFlags != 0L) {
					dirtyFlags |= empty ? 134217728L : 67108864L;
				}
				if (empty) {
					positionVisibility = 8;
				} else {
					positionVisibility = 0;
				}
			} else {
				positionStr = null;
				positionVisibility = 0;
			}
			long medal2Flags = dirtyFlags & 0x84002L;
			if (medal2Flags != 0L) {
				ObservableField<String> vmMedal2Str;
				if (vm != null) {
					vmMedal2Str = vm.secondTag;
				} else {
					vmMedal2Str = null;
				}
				updateRegistration(14, vmMedal2Str);
				if (vmMedal2Str != null) {
					medal2Str = vmMedal2Str.get();
				} else {
					medal2Str = null;
				}
				boolean empty = TextUtils.isEmpty(medal2Str);
				if (medal2Flags != 0L) {
					dirtyFlags |= empty ? 137438953472L : 68719476736L;
				}
				if (empty) {
					medal2Visibility = 8;
				} else {
					medal2Visibility = 0;
				}
			} else {
				medal2Str = null;
				medal2Visibility = 0;
			}
			if ((dirtyFlags & 0x88002L) != 0L) {
				ObservableField<String> vmCount1Str;
				if (vm != null) {
					vmCount1Str = vm.fansCount;
				} else {
					vmCount1Str = null;
				}
				updateRegistration(15, vmCount1Str);
				if (vmCount1Str != null) {
					count1Str = vmCount1Str.get();
				} else {
					count1Str = null;
				}
			} else {
				count1Str = null;
			}
			if ((dirtyFlags & 0x90002L) != 0L) {
				ObservableField<String> vmUsernameStr;
				if (vm != null) {
					vmUsernameStr = vm.nickName;
				} else {
					vmUsernameStr = null;
				}
				updateRegistration(16, vmUsernameStr);
				if (vmUsernameStr != null) {
					usernameStr = vmUsernameStr.get();
				} else {
					usernameStr = null;
				}
			} else {
				usernameStr = null;
			}
			if ((dirtyFlags & 0xa0002L) != 0L) {
				ObservableField<String> vmMedalCurrentCount;
				if (vm != null) {
					vmMedalCurrentCount = vm.medalCurNum;
				} else {
					vmMedalCurrentCount = null;
				}
				updateRegistration(17, vmMedalCurrentCount);
				if (vmMedalCurrentCount != null) {
					medalCurrentCount = vmMedalCurrentCount.get();
				} else {
					medalCurrentCount = null;
				}
			} else {
				medalCurrentCount = null;
			}
			// Both states set three local-only marker bits; the follow button's values depend only
			// on the concerned boolean.
			long concernedFlags = dirtyFlags & 0xc0002L;
			if (concernedFlags != 0L) {
				ObservableBoolean vmConcernedB;
				if (vm != null) {
					vmConcernedB = vm.concerned;
				} else {
					vmConcernedB = null;
				}
				updateRegistration(18, vmConcernedB);
				boolean concerned;
				if (vmConcernedB != null) {
					concerned = vmConcernedB.get();
				} else {
					concerned = false;
				}
				if (concernedFlags != 0L) {
					long withFlags;
					long extraFlag;
					if (concerned) {
						withFlags = dirtyFlags | 0x200000000L | 0x800000000L;
						extraFlag = 549755813888L;
					} else {
						withFlags = dirtyFlags | 0x100000000L | 0x400000000L;
						extraFlag = 274877906944L;
					}
					dirtyFlags = withFlags | extraFlag;
				}
				// Uses text_stress when following and white when not. Because the color is read
				// through concernButton, the button must already be mapped.
				concernedTextColor = ViewDataBinding.getColorFromResource(concernButton, concerned ? com.bravobex.person.R.color.text_stress : com.bravobex.data.R.color.white);
				// One of two fixed labels, chosen by the concerned state.
				concernedText = concerned ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8";
				Context context;
				int backgroundRes;
				if (concerned) {
					context = concernButton.getContext();
					backgroundRes = com.bravobex.person.R.drawable.background_gray_e3_20;
				} else {
					context = concernButton.getContext();
					backgroundRes = com.bravobex.person.R.drawable.background_concern_3_0;
				}
				// Both branches use the same context, so only the drawable resource depends on
				// concerned: background_gray_e3_20 when following, background_concern_3_0 when
				// not.
				concernedDrawable = AppCompatResources.getDrawable(context, backgroundRes);
			} else {
				concernedDrawable = null;
				concernedText = null;
				concernedTextColor = 0;
			}
		} else {
			concernedDrawable = null;
			medal3Visibility = 0;
			count1Str = null;
			concernedText = null;
			genderI = 0;
			medal3Str = null;
			avatarUrlStr = null;
			mySelfVisibility = 0;
			concernedTextColor = 0;
			virtualTypeId = 0;
			avatarClick = null;
			medalClick = null;
			followClick = null;
			count3Str = null;
			count2Str = null;
			positionStr = null;
			medalUrl = null;
			medal4Str = null;
			medalCurrentCount = null;
			medalTotalStr = null;
			medal1Str = null;
			medal2Str = null;
			usernameStr = null;
			userSignStr = null;
			medal4Visibility = 0;
			medalUrlVisibility = 0;
			positionVisibility = 0;
			medal1Visibility = 0;
			medal2Visibility = 0;
		}
		// The write phase uses the same masks as the read phase, so each view gets only values
		// that were actually read in this pass.
		if ((dirtyFlags & 0x80202L) != 0L) {
			AvatarView.setRing(avatarView, virtualTypeId);
		}
		if ((dirtyFlags & 0x80006L) != 0L) {
			AvatarView.setAvatar(avatarView, avatarUrlStr, 0);
		}
		if ((0x80000L & dirtyFlags) != 0L) {
			// Only a full refresh (bit 19) attaches the back handler; the handler itself stays
			// fixed for the life of the binding.
			backIcon.setOnClickListener(this.backClickHandler);
		}
		if ((dirtyFlags & 0xc0002L) != 0L) {
			ViewBindingAdapter.setBackground(concernButton, concernedDrawable);
			TextViewBindingAdapter.setText(concernButton, concernedText);
			concernButton.setTextColor(concernedTextColor);
		}
		if ((dirtyFlags & 0x80002L) != 0L) {
			// chatIcon gets the avatar listener, and medalLayout gets the medal listener.
			concernButton.setOnClickListener(followClick);
			this.chatIcon.setOnClickListener(avatarClick);
			medalLayout.setOnClickListener(medalClick);
		}
		if ((dirtyFlags & 0x80012L) != 0L) {
			concernButton.setVisibility(mySelfVisibility);
			this.chatIcon.setVisibility(mySelfVisibility);
		}
		if ((dirtyFlags & 0x80102L) != 0L) {
			BindingAdapters2.bindImageViewSrc(genderIcon, genderI);
		}
		if ((dirtyFlags & 0x88002L) != 0L) {
			TextViewBindingAdapter.setText(titleText, count1Str);
		}
		if ((dirtyFlags & 0x8000aL) != 0L) {
			coverImage.setVisibility(medal3Visibility);
			ImageView view = coverImage;
			// The image loads with the dp_10 dimension as its last argument; the two zeros are
			// passed as given.
			BindingAdapters.bindImageUrl(view, medal3Str, 0, 0, view.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
		}
		if ((dirtyFlags & 0x80042L) != 0L) {
			medalImage.setVisibility(medal4Visibility);
			ImageView view = medalImage;
			BindingAdapters.bindImageUrl(view, medal4Str, 0, 0, view.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
		}
		if ((dirtyFlags & 0x81002L) != 0L) {
			genderImage.setVisibility(medalUrlVisibility);
			// Unlike the tag images, this one passes 0 as the last argument.
			BindingAdapters.bindImageUrl(genderImage, medalUrl, 0, 0, 0.0F);
		}
		if ((0x82002L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(countText, positionStr);
			countText.setVisibility(positionVisibility);
		}
		if ((0x80402L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.signText2, count2Str);
		}
		// usernameText shows likeCount; the text follows bit 0.
		if ((dirtyFlags & 0x80003L) != 0L) {
			TextViewBindingAdapter.setText(usernameText, count3Str);
		}
		if ((0xa0002L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(positionText, medalCurrentCount);
		}
		if ((dirtyFlags & 0x80022L) != 0L) {
			TextViewBindingAdapter.setText(levelText, medalTotalStr);
		}
		if ((dirtyFlags & 0x80082L) != 0L) {
			this.bgImage.setVisibility(medal1Visibility);
			ImageView bgImage = this.bgImage;
			BindingAdapters.bindImageUrl(bgImage, medal1Str, 0, 0, bgImage.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
		}
		if ((0x84002L & dirtyFlags) != 0L) {
			this.followImage.setVisibility(medal2Visibility);
			ImageView followImage = this.followImage;
			BindingAdapters.bindImageUrl(followImage, medal2Str, 0, 0, followImage.getResources().getDimension(com.bravobex.data.R.dimen.dp_10));
		}
		if ((0x90002L & dirtyFlags) != 0L) {
			// nameText and signText belong to the superclass and were set up there from their view
			// slots.
			TextViewBindingAdapter.setText(nameText, usernameStr);
		}
		if ((dirtyFlags & 0x80802L) != 0L) {
			TextViewBindingAdapter.setText(signText, userSignStr);
		}
	}

	/**
	 * Ignores callbackId because the back handler is the only ClickHandler made here. The call to
	 * onBackClicked is skipped when no view model is set.
	 */
	@Override
	public final void onClicked(int callbackId, View callbackArg) {
		BaseViewModel callbackArg1 = mViewModel;
		boolean hasViewModel;
		if (callbackArg1 != null) {
			hasViewModel = true;
		} else {
			hasViewModel = false;
		}

		if (hasViewModel) {
			callbackArg1.onBackClicked();
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean handled;
		// Only variable id 3 is handled, the same id that setViewModel reports through
		// notifyPropertyChanged; other ids return false so the caller knows they were not applied.
		if (3 == variableId) {
			this.setViewModel((NewProfileActVM) value);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, but bit 19 is part of every mask, so the next
			// executeBindings still reads and writes every view.
			dirtyFlags = 524288L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each localFieldId is the id passed to updateRegistration for that observable, and the
		// raw casts depend on that pairing staying the same.
		switch (localFieldId) {
			case 0:
				return onCount3StrChanged((ObservableField) object, fieldId);
			case 1:
				return onVmChanged((NewProfileActVM) object, fieldId);
			case 2:
				return onAvatarUrlChanged((ObservableField) object, fieldId);
			case 3:
				return onMedal3StrChanged((ObservableField) object, fieldId);
			case 4:
				return onMySelfChanged((ObservableBoolean) object, fieldId);
			case 5:
				return onMedalTotalCountChanged((ObservableField) object, fieldId);
			case 6:
				return onMedal4StrChanged((ObservableField) object, fieldId);
			case 7:
				return onMedal1StrChanged((ObservableField) object, fieldId);
			case 8:
				return onGenderChanged((ObservableInt) object, fieldId);
			case 9:
				return onVirtualTypeIdChanged((ObservableInt) object, fieldId);
			case 10:
				return onCount2StrChanged((ObservableField) object, fieldId);
			case 11:
				return onUserSignStrChanged((ObservableField) object, fieldId);
			case 12:
				return onMedalUrlChanged((ObservableField) object, fieldId);
			case 13:
				return onPositionStrChanged((ObservableField) object, fieldId);
			case 14:
				return onMedal2StrChanged((ObservableField) object, fieldId);
			case 15:
				return onCount1StrChanged((ObservableField) object, fieldId);
			case 16:
				return onUsernameStrChanged((ObservableField) object, fieldId);
			case 17:
				return onMedalCurrentCountChanged((ObservableField) object, fieldId);
			case 18:
				return onConcernedChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	@Override
	public void setViewModel(@Nullable NewProfileActVM newVmObject) {
		// Registers the new view model under id 1 before storing it, so later whole-object changes
		// set bit 2. A null value removes the registration.
		this.updateRegistration(1, newVmObject);
		this.mViewModel = newVmObject;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		// Sets bit 2 and asks for a rebind, which refreshes every view and re-registers each
		// observable field of the new view model.
		this.notifyPropertyChanged(3);
		super.requestRebind();
	}

	/**
	 * Tells the superclass there are 19 local observable slots, matching registration ids 0 to 18,
	 * and takes its shared views from slots 4, 12 to 15, 18 and 20 to 25.
	 */
	private ProfileBinding(DataBindingComponent bindings, View root, Object[] views) {
		super(bindings, root, 19, (AppBarLayout) views[20], (AvatarView) views[13], (ImageView) views[12], (TextView) views[18], (ImageView) views[14], (LinearLayout) views[24], (TextView) views[15], (TextView) views[4], (TabLayout) views[21], (TabLayout) views[25], (View) views[23], (ViewPager2) views[22]);
		// Clearing the tags that mapBindings used to find these views leaves them free for other
		// uses.
		this.avatarView.setTag(null);
		this.backIcon.setTag(null);
		this.concernButton.setTag(null);
		this.genderIcon.setTag(null);
		this.rootLayout = (RelativeLayout) views[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) views[1];
		this.titleText.setTag(null);
		this.coverImage = (ImageView) views[10];
		this.coverImage.setTag(null);
		this.medalImage = (ImageView) views[11];
		this.medalImage.setTag(null);
		this.genderImage = (ImageView) views[16];
		this.genderImage.setTag(null);
		this.countText = (TextView) views[17];
		this.countText.setTag(null);
		this.chatIcon = (ImageView) views[19];
		this.chatIcon.setTag(null);
		this.signText2 = (TextView) views[2];
		this.signText2.setTag(null);
		this.usernameText = (TextView) views[3];
		this.usernameText.setTag(null);
		this.medalLayout = (LinearLayout) views[5];
		this.medalLayout.setTag(null);
		this.positionText = (TextView) views[6];
		this.positionText.setTag(null);
		this.levelText = (TextView) views[7];
		this.levelText.setTag(null);
		this.bgImage = (ImageView) views[8];
		this.bgImage.setTag(null);
		this.followImage = (ImageView) views[9];
		this.followImage.setTag(null);
		this.nameText.setTag(null);
		this.signText.setTag(null);

		// Tags the root with this binding so the view can be traced back to this binding object
		// later.
		this.setRootTag(root);
		this.backClickHandler = new ClickHandler(this, 1);
		// Sets bit 19 and schedules the first full bind, which also attaches the back handler.
		this.invalidateAll();
	}
}
