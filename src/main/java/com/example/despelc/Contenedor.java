/*
 * Picker screen: it shows the buttons of the listado layout, and when one is tapped it returns
 * that button's tag text to the calling activity under "resultado" and closes. Every listener set
 * in onCreate just passes the clicked view to respuesta. The value handed back therefore comes
 * only from the view tags in the layout, not from this class. To receive the choice, a caller must
 * start it with startActivityForResult.
 */
package com.example.despelc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Contenedor extends Activity {
    private Activity actividad;
    /**
     * These fields only keep the buttons so listeners can be attached; the numbers follow the
     * lookup order in onCreate and are not part of the returned value.
     */
    private Button imageView0;
     private Button imageView1;
     private Button imageView2;
     private Button imageView3;
     private Button imageView4;
     private Button imageView5;
     private Button imageView6;
     private Button imageView7;
     private Button imageView8;
     private Button imageView9;
     private Button imageView10;
     private Button imageView11;
     private Button imageView12;
     private Button imageView13;
     private Button imageView14;
     private Button imageView15;
     private Button imageView16;
     private Button imageView17;
     private Button imageView18;
     private Button imageView19;
     private Button imageView20;
     private Button imageView21;
     private Button imageView22;
     private Button imageView23;
     private Button imageView24;
     private Button imageView25;
     private Button imageView26;
     private Button imageView27;
     private Button imageView28;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		actividad = this;
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below; otherwise they return
		// null and setOnClickListener throws.
		setContentView(R.layout.listado);
                // Each field is bound to a layout id; the tag on that view, not the id, decides
                // what is returned.
                imageView0=(Button)findViewById(R.id.berengena);
                imageView1=(Button)findViewById(R.id.cafe);
                imageView2=(Button)findViewById(R.id.cebolla);
                imageView3=(Button)findViewById(R.id.cerbeza);
                imageView4=(Button)findViewById(R.id.cerezas);
                imageView5=(Button)findViewById(R.id.especia);
                imageView6=(Button)findViewById(R.id.filetes);
                imageView7=(Button)findViewById(R.id.guisantes);
                imageView8=(Button)findViewById(R.id.huevos);
                imageView9=(Button)findViewById(R.id.latilla);
                imageView10=(Button)findViewById(R.id.leche);
                imageView11=(Button)findViewById(R.id.limones);
                imageView12=(Button)findViewById(R.id.maiz);
                imageView13=(Button)findViewById(R.id.manzana);
                imageView14=(Button)findViewById(R.id.panaderia);
                imageView15=(Button)findViewById(R.id.pera);
                imageView16=(Button)findViewById(R.id.pescado);
                imageView17=(Button)findViewById(R.id.pizza);
                imageView18=(Button)findViewById(R.id.pollo);
                imageView19=(Button)findViewById(R.id.preparados);
                imageView20=(Button)findViewById(R.id.refrescos);
                imageView21=(Button)findViewById(R.id.salchichas);
                imageView22=(Button)findViewById(R.id.sopas);
                imageView23=(Button)findViewById(R.id.tomate);
                imageView24=(Button)findViewById(R.id.tuppers);
                imageView25=(Button)findViewById(R.id.uva);
                imageView26=(Button)findViewById(R.id.pescado);
                
		 // Each listener sends the tapped view to respuesta, so the tapped button decides the
		 // result.
		 imageView0.setOnClickListener(new View.OnClickListener() {
     		 		 public void onClick(View v) {respuesta(v);}   
        		 		}); 
                imageView1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView5.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView6.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView7.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView8.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView9.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView10.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView11.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView12.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView13.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView14.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView15.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView16.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView17.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView18.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView19.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView20.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView21.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView22.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView23.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView24.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                imageView25.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {respuesta(v);}
                        }); 
                imageView26.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {respuesta(v);}   
                                }); 
                }
	
	
	/**
	 * getTag() returns null for a view with no tag, and the toString call then throws a
	 * NullPointerException. Otherwise a tag of "leche" returns the extra resultado="leche".
	 * finish() right after setResult delivers it to the caller's onActivityResult.
	 */
	public void respuesta(View view) {
		Intent intent=new Intent();
		intent.putExtra("resultado",view.getTag().toString());
		setResult(RESULT_OK, intent);
		finish();}
					
}
