/*
 * Shows team images and a native ad; tapping a team runs the AdManager interstitial flow and then
 * opens SquardListActivity with a "Team" extra holding that team's tag. Both the dismissed and
 * skipped callbacks start the same Intent, so the list opens whether or not an ad appears.
 * ButterKnife fills the image fields in onCreate, which must happen before any listener is
 * attached. The back arrow and system back both end the activity with finish.
 */
package com.example.cricketlivescore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.livescore.matchschedule.matchlive.R;

public class IplTeamActivity extends AppCompatActivity {
    /**
     * Each image field stays null until ButterKnife.bind in onCreate assigns it from the layout by
     * the matching id; the binding fails if an id is missing.
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivCsk)
    public ImageView ivCsk;
    @BindView(R.id.ivDelhi)
    public ImageView ivDelhi;
    @BindView(R.id.ivKolkata)
    public ImageView ivKolkata;
    @BindView(R.id.ivMumbai)
    public ImageView ivMumbai;
    @BindView(R.id.ivPanjab)
    public ImageView ivPanjab;
    @BindView(R.id.ivRajasthan)
    public ImageView ivRajasthan;
    @BindView(R.id.ivRcb)
    public ImageView ivRcb;
    @BindView(R.id.ivSrh)
    public ImageView ivSrh;

    /**
     * Finishes the activity directly without calling super, so no back handling in the parent
     * class runs; the back arrow is routed here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets the layout, binds views, starts the native ad and attaches one click listener per
     * image; nothing is read from the bundle beyond what super handles.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set first because ButterKnife.bind and findViewById both search this
        // activity's view hierarchy.
        setContentView(R.layout.activity_ipl_team);
        // After this call the @BindView fields are usable; attaching listeners before it would
        // throw a NullPointerException on the null fields.
        ButterKnife.bind(this);
        // Hands AdManager the native ad container and the loading text view found in this layout.
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.nativeAdView), findViewById(R.id.txtLoading), false);
        // The back arrow reuses onBackPressed, so both ways out close the screen the same way.
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                IplTeamActivity.this.onBackPressed();
            }
        });
        // Every team image follows one pattern: ask AdManager to load or show an interstitial,
        // then open SquardListActivity with the team's tag under the "Team" key; tapping ivMumbai,
        // for example, sends "Mi".
        this.ivMumbai.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Navigation happens only inside the callback, so SquardListActivity opens after
                // the ad flow reports back, not at the moment of the tap.
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        // The extra key is "Team" for every image; only the value changes between
                        // listeners.
                        intent.putExtra("Team", "Mi");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Mi");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // Same ad-then-navigate flow as ivMumbai, sending the tag "Csk".
        this.ivCsk.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Csk");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Csk");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivKolkata sends "Kkr" through the same flow.
        this.ivKolkata.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Kkr");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Kkr");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivSrh sends "Srh" through the same load-or-show call, with false as its second argument.
        this.ivSrh.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Srh");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Srh");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivRcb follows the same pattern and sends "Rcb" on both callback paths.
        this.ivRcb.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Rcb");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Rcb");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivDelhi sends "Dc"; each tag is a literal written twice per listener, not derived from
        // the field name.
        this.ivDelhi.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Dc");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Dc");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivPanjab sends "Kxip" on both paths.
        this.ivPanjab.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Kxip");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "Kxip");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
        // ivRajasthan sends "RR", written in upper case unlike the mixed-case tags above; the
        // receiver gets the string exactly as written.
        this.ivRajasthan.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdManager.getInstance().loadOrShowInterstitial(IplTeamActivity.this, false, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "RR");
                        IplTeamActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdSkipped() {
                        Intent intent = new Intent(IplTeamActivity.this, SquardListActivity.class);
                        intent.putExtra("Team", "RR");
                        IplTeamActivity.this.startActivity(intent);
                    }
                });
            }
        });
    }
}
